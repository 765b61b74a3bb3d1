/*
 * Pairs a nullable tier name with a nullable Integrations value.
 */
package com.valberex.mancityapp.android.modelapi.ada

data class Tier(val name: String?, val integrations: Integrations?)
