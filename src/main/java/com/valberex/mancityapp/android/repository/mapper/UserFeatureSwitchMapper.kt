/*
 * Maps API feature switches to UI ones; a missing name becomes empty and only an explicit true
 * enables the switch.
 */
package com.valberex.mancityapp.android.repository.mapper

import com.valberex.mancityapp.android.modelapi.ada.UserFeatureSwitch
import com.valberex.mancityapp.android.modelui.config.UserFeatureSwitch as UiUserFeatureSwitch

fun List<UserFeatureSwitch>.toFeatureSwitches(): List<UiUserFeatureSwitch> = map {
    UiUserFeatureSwitch(
        it.feature.orEmpty(),
        it.enabled == true
    )
}
