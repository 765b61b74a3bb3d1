/*
 * A runtime class annotation that carries a screen's content type and page title, which
 * getScreenInfo reads by reflection from any instance.
 */
package com.cyralin.base.analytics

import java.util.Locale

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenName(val contentType: ScreenContentType, val pageTitle: String) {

    companion object {
        /**
         * Returns the title and the lowercased content type, both empty when the class lacks the
         * annotation. Locale.ROOT keeps lowercasing independent of the device locale.
         */
        fun getScreenInfo(instance: Any): Pair<String, String> {
            val screenName = instance.javaClass.getAnnotation(ScreenName::class.java)
            return Pair(
                screenName?.pageTitle ?: "",
                screenName?.contentType?.name?.lowercase(Locale.ROOT) ?: ""
            )
        }
    }
}
