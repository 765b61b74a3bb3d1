/*
 * Names a list of user feature switches as a single type for signatures.
 */
package com.valberex.mancityapp.android.repository.repository.config

import com.valberex.mancityapp.android.modelui.config.UserFeatureSwitch

typealias FeatureSwitches = List<UserFeatureSwitch>
