package app.repository

import app.dao.config.CaptionEntity
import app.sdk.Captions
import domain.ApiResult
import domain.DefaultRepository

/**
 * Action to save captions in the local database.
 * This action deletes existing captions for the given tag and saves new ones.
 *
 * @property tag The tag associated with the captions.
 * @property captions The captions to save.
 */
internal class SaveCaptionsAction(
    private val store: EventStore,
    private val tag: String,
    private val captions: Captions
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        store.log("Save new captions called. Deleting old captions.")
        // Clearing the tag first keeps one caption set per tag. Delete and insert are separate
        // calls, so an exception from the insert leaves this tag with no captions.
        store.sdkCaptionsDao.deleteByTag(tag)

        // The whole captions object goes into the log, not just the tag.
        store.log("Saving new captions: [$captions] with tag $tag.")
        // Fields map one to one by index, caption1 through caption55. A caption added to Captions
        // needs its own entity column and line here, or it is silently not stored.
        store.sdkCaptionsDao.insert(
            CaptionEntity(
                tag = tag,
                caption1 = captions.caption1,
                caption2 = captions.caption2,
                caption3 = captions.caption3,
                caption4 = captions.caption4,
                caption5 = captions.caption5,
                caption6 = captions.caption6,
                caption7 = captions.caption7,
                caption8 = captions.caption8,
                caption9 = captions.caption9,
                caption10 = captions.caption10,
                caption11 = captions.caption11,
                caption12 = captions.caption12,
                caption13 = captions.caption13,
                caption14 = captions.caption14,
                caption15 = captions.caption15,
                caption16 = captions.caption16,
                caption17 = captions.caption17,
                caption18 = captions.caption18,
                caption19 = captions.caption19,
                caption20 = captions.caption20,
                caption21 = captions.caption21,
                caption22 = captions.caption22,
                caption23 = captions.caption23,
                caption24 = captions.caption24,
                caption25 = captions.caption25,
                caption26 = captions.caption26,
                caption27 = captions.caption27,
                caption28 = captions.caption28,
                caption29 = captions.caption29,
                caption30 = captions.caption30,
                caption31 = captions.caption31,
                caption32 = captions.caption32,
                caption33 = captions.caption33,
                caption34 = captions.caption34,
                caption35 = captions.caption35,
                caption36 = captions.caption36,
                caption37 = captions.caption37,
                caption38 = captions.caption38,
                caption39 = captions.caption39,
                caption40 = captions.caption40,
                caption41 = captions.caption41,
                caption42 = captions.caption42,
                caption43 = captions.caption43,
                caption44 = captions.caption44,
                caption45 = captions.caption45,
                caption46 = captions.caption46,
                caption47 = captions.caption47,
                caption48 = captions.caption48,
                caption49 = captions.caption49,
                caption50 = captions.caption50,
                caption51 = captions.caption51,
                caption52 = captions.caption52,
                caption53 = captions.caption53,
                caption54 = captions.caption54,
                caption55 = captions.caption55
            )
        )

        // Success is returned unconditionally; an exception thrown by either DAO call propagates
        // to the caller instead of becoming an error result.
        return ApiResult.Success(Unit)
    }
}
