/*
 * Lists the three layout choices for a table logo: default, left or centered.
 */
package com.valberex.mancityapp.android.repository.provider

enum class TableLogoVariant {
    DEFAULT, LEFT, CENTERED
}
