/*
 * Maps the IdmUserInfo record to two shapes, UserInfo for display and UserProfile for preference
 * storage, turning missing strings into empty ones.
 */
package com.valberex.mancityapp.android.repository.mapper

import com.valberex.mancityapp.android.modelapi.idm.IdmUserInfo
import com.valberex.mancityapp.android.modelui.user.UserInfo
import com.valberex.mancityapp.android.preference.model.UserProfile

/**
 * The profile image is taken from thumbnailUrl.
 */
fun IdmUserInfo.toUserInfo() = UserInfo(
    id = id.orEmpty(),
    email = email.orEmpty(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    fullName = fullName.orEmpty(),
    profileImage = thumbnailUrl.orEmpty(),
    birthdate = birthdate.orEmpty(),
    supporterNumber = supporterNumber.orEmpty(),
    membership = membership.orEmpty()
)

/**
 * Unlike the other fields, ticketingAccountId gets no default and is passed through unchanged.
 */
fun IdmUserInfo.toUserProfile() = UserProfile(
    id = id.orEmpty(),
    fullName = fullName.orEmpty(),
    email = email.orEmpty(),
    thumbnailUrl = thumbnailUrl.orEmpty(),
    supporterNumber = supporterNumber.orEmpty(),
    ticketPoints = ticketPoints.orEmpty(),
    membership = membership.orEmpty(),
    ticketingAccountId = ticketingAccountId
)
