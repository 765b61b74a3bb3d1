/*
 * User profile of string fields that each default to empty rather than null.
 */
package com.valberex.mancityapp.android.modelui.user

data class UserInfo(
    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val fullName: String = "",
    val profileImage: String = "",
    val birthdate: String = "",
    val supporterNumber: String = "",
    val membership: String = ""
) {
    companion object {
        /**
         * Shared all-empty instance, equal to any UserInfo().
         */
        val Empty = UserInfo()
    }
}
