/*
 * Replaces the captions saved under one tag with a new set. The action is built with a
 * LocalRepository, a tag and a Captions value. Calling it asks the caption DAO to delete by that
 * tag, then inserts one CaptionEntity that copies each Captions property into a numbered column,
 * logging each step through the store. The delete is issued before the insert, so the new row is
 * written only after the old ones have been requested gone. Because invoke is an operator, callers
 * run the action as a function call.
 */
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
    private val store: LocalRepository,
    private val tag: String,
    private val captions: Captions
) {
    /**
     * Executes this action.
     */
    suspend operator fun invoke(): ApiResult<Unit, DefaultRepository> {
        // The log call goes through the store, so this message goes wherever LocalRepository sends
        // its other log lines.
        store.log("Save new captions called. Deleting old captions.")
        // The tag passed at construction selects what is deleted, and the same tag is written into
        // the new row below.
        store.sdkCaptionsDao.deleteByTag(tag)

        // The captions are written into the message through their string form, so the whole
        // caption set appears in the log.
        store.log("Saving new captions: [$captions] with tag $tag.")
        // The mapping is by position: caption1 holds authoriseHeader and caption55 holds
        // errorRefresh. Code that reads CaptionEntity must use the same numbering, so moving or
        // adding a field here changes what each column means.
        store.sdkCaptionsDao.insert(
            CaptionEntity(
                tag = tag,
                caption1 = captions.authoriseHeader,
                caption2 = captions.authoriseBody,
                caption3 = captions.authoriseAcceptance,
                caption4 = captions.authoriseConfirm,
                caption5 = captions.authoriseNoThanks,
                caption6 = captions.notAuthorisedHeader,
                caption7 = captions.notAuthorisedBody,
                caption8 = captions.myTicketsHeader,
                caption9 = captions.myTicketsNoneHeader,
                caption10 = captions.myTicketsNoneBody,
                caption11 = captions.myTicketsNoneBuy,
                caption12 = captions.myTicketsUpNext,
                caption13 = captions.myTicketsViewPastTickets,
                caption14 = captions.myTicketsPastTickets,
                caption15 = captions.eventDownloaded,
                caption16 = captions.eventAvailable,
                caption17 = captions.eventTicketOwner,
                caption18 = captions.eventEntrance,
                caption19 = captions.eventExpandedTicketOwner,
                caption20 = captions.eventExpandedEntrance,
                caption21 = captions.eventSection,
                caption22 = captions.eventRow,
                caption23 = captions.eventSeat,
                caption24 = captions.eventForward,
                caption25 = captions.eventResell,
                caption26 = captions.eventDonate,
                caption27 = captions.eventDistribute,
                caption28 = captions.eventSponsors,
                caption29 = captions.eventExpandedTariff,
                caption30 = captions.eventExpandedPrice,
                caption31 = captions.eventNoTickets,
                caption32 = captions.eventOneTickets,
                caption33 = captions.eventOtherTickets,
                caption34 = captions.ticketSection,
                caption35 = captions.ticketRow,
                caption36 = captions.ticketSeat,
                caption37 = captions.resaleRequested,
                caption38 = captions.resaleWithdraw,
                caption39 = captions.resaleWithdrawHeader,
                caption40 = captions.resaleWithdrawBody,
                caption41 = captions.resaleWithdrawBodyNull,
                caption42 = captions.resaleWithdrawCancel,
                caption43 = captions.resaleWithdrawConfirm,
                caption44 = captions.resaleWithdrawError,
                caption45 = captions.distributed,
                caption46 = captions.distributedRecall,
                caption47 = captions.distributedRecallHeader,
                caption48 = captions.distributedRecallBody,
                caption49 = captions.distributedRecallBodyNull,
                caption50 = captions.distributedRecallCancel,
                caption51 = captions.distributedRecallConfirm,
                caption52 = captions.distributedRecallError,
                caption53 = captions.errorHeader,
                caption54 = captions.errorBody,
                caption55 = captions.errorRefresh
            )
        )

        // This is reached only when both DAO calls return normally. An exception from either call
        // leaves invoke without producing an ApiResult.
        return ApiResult.Success(Unit)
    }
}
