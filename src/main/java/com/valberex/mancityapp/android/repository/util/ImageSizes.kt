/*
 * Image dimension values as strings, one implementation per screen class.
 */
package com.valberex.mancityapp.android.repository.util

interface ImageSizes {

    val width: String
    val maxWidth: String
    val thumbnailWidth: String
    val thumbnailHeight: String
    val height: String
}
