package com.valberex.mancityapp.android.modelapi.idm

import com.google.gson.annotations.SerializedName

/**
 * User information kept in IDM.
 */
data class IdmUserInfo(
    /** User id. Value returned by IDM. */
    @SerializedName("sub")
    val id: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("name")
    val fullName: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerializedName("birthdate")
    val birthdate: String?,
    @SerializedName("supporterNumber")
    val supporterNumber: String?,
    @SerializedName("membership")
    val membership: String?,
    @SerializedName("ticketPoints")
    val ticketPoints: String?,
    @SerializedName("ticketingAccountId")
    val ticketingAccountId: String?
)
