/*
 * Parcelable campaign record with a required id; every other field is nullable, and
 * minAndroidVersion and buttonAction default to null, so callers may omit them.
 */
package com.valberex.mancityapp.android.modelui.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val id: String,
    val minAndroidVersion: String? = null,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val buttonAction: String? = null,
) : Parcelable
