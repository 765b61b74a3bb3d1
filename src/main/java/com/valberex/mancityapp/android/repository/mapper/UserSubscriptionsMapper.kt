/*
 * Maps API user subscriptions to UI ones one-to-one, keeping their order; a missing id, name or
 * type becomes an empty string and the current flag goes through orFalse.
 */
package com.valberex.mancityapp.android.repository.mapper

import com.valberex.mancityapp.android.modelapi.ada.AdaUserSubscription
import com.valberex.mancityapp.android.modelui.config.UserSubscription
import com.cyralin.utils.orFalse

fun List<AdaUserSubscription>.toUserSubscriptions(): List<UserSubscription> = map { adaSubscription ->
    UserSubscription(
        id = adaSubscription.id.orEmpty(),
        name = adaSubscription.name.orEmpty(),
        type = adaSubscription.type.orEmpty(),
        isCurrent = adaSubscription.isCurrent.orFalse()
    )
}
