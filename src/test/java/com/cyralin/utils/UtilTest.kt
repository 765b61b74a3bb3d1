/*
 * Checks two string helpers under Robolectric, which gives a working android.net.Uri on the JVM.
 * The first test reads the lang query parameter of a deep link, and null when it is missing; the
 * second adds English ordinal suffixes to day numbers.
 */
package com.cyralin.utils

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilTest {

    @Test
    fun deepLinkLanguageIsReadFromItsQuery() {
        assertEquals("es", LanguageUtil.languageFromUri(Uri.parse("cyralin://news/article?id=7&lang=es")))
        assertNull(LanguageUtil.languageFromUri(Uri.parse("cyralin://news/article?id=7")))
    }

    @Test
    fun dateNumbersGetOrdinals() {
        assertEquals("Saturday 21st May", StringUtil.formatDateWithOrdinals("Saturday 21 May"))
        // 11, 12 and 13 take "th" even though they end in 1, 2 and 3, while 22 takes "nd".
        assertEquals("2nd 3rd 11th 12th 13th 22nd", StringUtil.formatDateWithOrdinals("2 3 11 12 13 22"))
    }
}
