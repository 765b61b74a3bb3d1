/*
 * Reads the stored captions for a language and copies the entity's caption1 through caption55
 * fields, in that order, into the positional Captions constructor. If the DAO finds nothing, the
 * result is still Success, but it carries null rather than a failure.
 */
package app.repository

import app.sdk.Captions
import domain.ApiResult
import domain.DefaultRepository

internal suspend fun LocalRepository.getSavedCaptions(
    lang: String
): ApiResult<Captions?, DefaultRepository> = with(this) {
    log("Returning saved captions.")
    // The values are passed by position, so their order must match the Captions parameter order.
    // Swapping two of them would quietly mix up the captions.
    val captions = sdkCaptionsDao.getCaptions(lang)?.let { c ->
        Captions(
            c.caption1,
            c.caption2,
            c.caption3,
            c.caption4,
            c.caption5,
            c.caption6,
            c.caption7,
            c.caption8,
            c.caption9,
            c.caption10,
            c.caption11,
            c.caption12,
            c.caption13,
            c.caption14,
            c.caption15,
            c.caption16,
            c.caption17,
            c.caption18,
            c.caption19,
            c.caption20,
            c.caption21,
            c.caption22,
            c.caption23,
            c.caption24,
            c.caption25,
            c.caption26,
            c.caption27,
            c.caption28,
            c.caption29,
            c.caption30,
            c.caption31,
            c.caption32,
            c.caption33,
            c.caption34,
            c.caption35,
            c.caption36,
            c.caption37,
            c.caption38,
            c.caption39,
            c.caption40,
            c.caption41,
            c.caption42,
            c.caption43,
            c.caption44,
            c.caption45,
            c.caption46,
            c.caption47,
            c.caption48,
            c.caption49,
            c.caption50,
            c.caption51,
            c.caption52,
            c.caption53,
            c.caption54,
            c.caption55
        )
    }
    // Callers must check for null inside Success to tell an unsaved language apart from a loaded
    // set.
    ApiResult.Success(captions)
}
