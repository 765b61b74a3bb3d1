/*
 * The known component kinds.
 */
package com.valberex.mancityapp.android.modelapi.ada

enum class AdaComponentType {
    CONTENT_LIST,
    ;
    companion object {
        /**
         * Matches names exactly and case-sensitively; unknown names fall back to CONTENT_LIST
         * instead of failing.
         */
        fun typeFrom(typeName: String): AdaComponentType = AdaComponentType.values().firstOrNull { it.name == typeName }
            ?: CONTENT_LIST
    }
}
