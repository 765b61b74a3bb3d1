/*
 * Drives McArticleApi directly after the app has started. The first load fills the cache, and with
 * content down the same load is still answered from it. A clearCache load fails and drops the
 * cached list, so the next plain load fails as well.
 */
package com.valberex.mancityapp.android.repository

import com.valberex.mancityapp.android.host.Host
import com.valberex.mancityapp.android.host.StubServerTest
import com.valberex.mancityapp.android.repository.service.api.McArticleApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The content gateway's cache, through the app's own client: a list reloaded with its cache-busting parameter drops the list's cached pages. */
@RunWith(RobolectricTestRunner::class)
class ContentCacheTest : StubServerTest() {

    @Test
    fun aReloadThatClearsTheCacheDropsTheCachedList() {
        // Starting on News builds the Koin graph that gives the API.
        Host(out = {}, screenshots = false).start("News")
        val articles = GlobalContext.get().get<McArticleApi>()
        fun load(clearCache: Boolean) = articles.getArticleListForPath(listOf("News"), "or", "GB", clearCache = clearCache)
        load(clearCache = false).blockingGet()
        server.setDown("content", true)
        load(clearCache = false).blockingGet() // cached
        assertTrue(runCatching { load(clearCache = true).blockingGet() }.isFailure)
        // It fails even without clearCache, so the cached pages were dropped, not just skipped.
        assertTrue(runCatching { load(clearCache = false).blockingGet() }.isFailure)
    }
}
