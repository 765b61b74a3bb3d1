/*
 * Maps integer ids to environments, with NONE deliberately unmappable, and groups the three mocker
 * environments separately from the real backends.
 */
package com.valberex.mancityapp.android.modelui.security

import java.util.Locale

enum class EnvironmentType(val id: Int) {
    PRODUCTION(0),
    STAGING(1),
    UAT(2),
    HEROKU_MOCKER(3),
    POSTMAN_MOCKER(4),
    HOME_MOCKER(5),
    NONE(6);

    fun getName(): String = name.lowercase(Locale.US)

    companion object {

        fun valueFrom(typeId: Int): EnvironmentType? {
            return entries.find {
                // Ids without a match, and NONE's id 6, both yield null.
                typeId == it.id && typeId != NONE.id
            }
        }

        fun getMockerEnvironmentList(): List<EnvironmentType> =
            listOf(HEROKU_MOCKER, POSTMAN_MOCKER, HOME_MOCKER)
    }
}
