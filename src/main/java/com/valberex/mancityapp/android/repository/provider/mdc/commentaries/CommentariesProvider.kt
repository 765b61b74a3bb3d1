/*
 * Fetches one page of commentaries. It builds the page url from the match-day url and the page
 * number, requests that url on the io scheduler, and maps the response through the converter into
 * a CommentaryList.
 */
package com.valberex.mancityapp.android.repository.provider.mdc.commentaries

import com.valberex.mancityapp.android.modelui.mdc.CommentaryList
import com.valberex.mancityapp.android.repository.provider.mdc.MdcDataUrlProvider
import com.valberex.mancityapp.android.repository.service.McMatchDayClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent

class CommentariesProvider(
    private val client: McMatchDayClient,
    private val commentariesConverter: CommentariesModelConverter,
    private val mdcDataUrlProvider: MdcDataUrlProvider,
) : KoinComponent {

    /**
     * No observeOn follows, so the conversion also runs on the io thread, and subscribers receive
     * the result there.
     */
    fun fetchCommentaries(mdcUrl: String, pageNumber: Int): Single<CommentaryList> =
        client.getMatchDayApi().getCommentaries(mdcDataUrlProvider.getCommentaryUrl(mdcUrl, pageNumber))
            .subscribeOn(Schedulers.io())
            .map { commentaries -> commentariesConverter.toCommentaryList(commentaries) }
}
