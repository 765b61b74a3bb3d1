/*
 * Reads one caption row for a culture tag from the Room database and copies it into a
 * CaptionEntity. CaptionDaoImpl.getCaptionByCulture builds and binds the query, then hands this
 * callable to CoroutinesRoom.execute, which invokes call() for it. call() opens a cursor on the
 * DAO's database, looks up every column index by name, and copies the first row field by field
 * into the entity. It returns the entity, or null when no row matches. The callable owns the query
 * it was given and releases it, together with the cursor, when call() finishes, so one instance
 * supports a single run.
 */
package app.dao.config;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is declared to return Object; the value is either a
 * CaptionEntity or null.
 */
public final class CaptionByCultureQuery implements Callable {
    /**
     * The DAO is kept only for its database field, which supplies the connection the query runs
     * on.
     */
    public final CaptionDaoImpl captionDao;

    /**
     * This pooled query arrives with its culture-tag argument already bound. call() releases it in
     * its finally block, so nothing may use it after call() returns.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the two references; no database work happens until call() runs.
     */
    public CaptionByCultureQuery(CaptionDaoImpl captionDao, RoomSQLiteQuery query) {
        this.captionDao = captionDao;
        this.query = query;
    }

    /**
     * Runs the query on the calling thread, maps at most one row, and frees the cursor and the
     * query before returning or throwing.
     */
    @Override
    public Object call() {
        // Keeps its null value unless the cursor has a first row, which is how an unmatched
        // culture tag reaches the caller.
        CaptionEntity captionEntity = null;
        // The false argument tells DBUtil not to copy the cursor into memory, and the null
        // argument passes no cancellation signal at this level. The live cursor is read directly
        // and has to be closed below.
        Cursor cursor = DBUtil.query(captionDao.database, query, false, null);
        // Everything after the cursor opens sits inside this try, so the cursor and the query are
        // freed even if a column lookup or a read throws.
        try {
            // Each index is found by column name, so the mapping does not depend on the column
            // order that SELECT * returns. If a column is missing, getColumnIndexOrThrow throws
            // before any row is read, and the finally block still runs.
            int primaryKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_key");
            int cultureTagColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "culture_tag");
            // The authorise_* lookups, like all the others, run once per query rather than once
            // per row, because at most one row is mapped.
            int authoriseHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorise_header");
            int authoriseBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorise_body");
            int authoriseAcceptanceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorise_acceptance");
            int authoriseConfirmColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorise_confirm");
            int authoriseNoThanksColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorise_no_thanks");
            // The not_authorised_* columns are looked up separately from the authorise_* columns
            // and end up in separate entity fields.
            int notAuthorisedHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "not_authorised_header");
            int notAuthorisedBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "not_authorised_body");
            // The my_tickets_* lookups follow. Each name here must match a column of the caption
            // table exactly, or the lookup throws.
            int myTicketsHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_header");
            int myTicketsNoneHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_none_header");
            int myTicketsNoneBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_none_body");
            int myTicketsNoneBuyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_none_buy");
            int myTicketsUpNextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_up_next");
            int myTicketsViewPastTicketsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_view_past_tickets");
            int myTicketsPastTicketsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_tickets_past_tickets");
            // The event_* group is the largest block of lookups. Its names must stay in step with
            // the columns that the insertion side writes.
            int eventDownloadedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_downloaded");
            int eventAvailableColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_available");
            int eventTicketOwnerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_ticket_owner");
            int eventEntranceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_entrance");
            int eventExpandedTicketOwnerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_expanded_ticket_owner");
            int eventExpandedEntranceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_expanded_entrance");
            int eventSectionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_section");
            int eventRowColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_row");
            int eventSeatColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_seat");
            int eventForwardColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_forward");
            int eventResellColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_resell");
            int eventDonateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_donate");
            int eventDistributeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_distribute");
            int eventSponsorsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_sponsors");
            int eventExpandedTariffColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_expanded_tariff");
            int eventExpandedPriceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_expanded_price");
            int eventNoTicketsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_no_tickets");
            int eventOneTicketsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_one_tickets");
            int eventOtherTicketsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_other_tickets");
            // The tickets_section, tickets_row and tickets_seat columns are distinct from
            // event_section, event_row and event_seat, and each gets its own index.
            int ticketsSectionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tickets_section");
            int ticketsRowColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tickets_row");
            int ticketsSeatColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tickets_seat");
            // The resale_* lookups start here. Together with the distributed_* and error_* groups,
            // they complete the set of names the constructor call below needs.
            int resaleRequestedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_requested");
            int resaleWithdrawColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw");
            // This index variable is named without the ColumnIndex suffix its neighbours use, but
            // it is used the same way in the mapping below.
            int resaleWithdrawHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_header");
            int resaleWithdrawBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_body");
            int resaleWithdrawBodyNullColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_body_null");
            int resaleWithdrawCancelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_cancel");
            int resaleWithdrawConfirmColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_confirm");
            int resaleWithdrawErrorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resale_withdraw_error");
            // The distributed_* lookups have the same eight-column shape as the resale lookups
            // above.
            int distributedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed");
            int distributedRecallColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall");
            int distributedRecallHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_header");
            int distributedRecallBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_body");
            int distributedRecallBodyNullColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_body_null");
            int distributedRecallCancelColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_cancel");
            int distributedRecallConfirmColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_confirm");
            int distributedRecallErrorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distributed_recall_error");
            // The last three lookups cover the error_* columns. After this point every index is
            // known, and no further lookup can throw.
            int errorHeaderColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_header");
            int errorBodyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_body");
            int errorRefreshColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_refresh");
            // Only the first matching row is read; no row yields null.
            if (cursor.moveToFirst()) {
                // The primary key is the only column read with getInt, and the only one read
                // without an isNull check.
                int primaryKey = cursor.getInt(primaryKeyColumnIndex);
                String cultureTag;
                // Every text column follows this pattern. The code checks isNull first and calls
                // getString only for non-NULL values, so a SQL NULL becomes a Java null without
                // relying on how getString treats NULL.
                if (cursor.isNull(cultureTagColumnIndex)) {
                    cultureTag = null;
                } else {
                    cultureTag = cursor.getString(cultureTagColumnIndex);
                }
                String authoriseHeader;
                // If authorise_header holds NULL, authoriseHeader stays null. An empty string is
                // not NULL, so it passes through as an empty string.
                if (cursor.isNull(authoriseHeaderColumnIndex)) {
                    authoriseHeader = null;
                } else {
                    authoriseHeader = cursor.getString(authoriseHeaderColumnIndex);
                }
                String authoriseBody;
                if (cursor.isNull(authoriseBodyColumnIndex)) {
                    authoriseBody = null;
                } else {
                    authoriseBody = cursor.getString(authoriseBodyColumnIndex);
                }
                String authoriseAcceptance;
                if (cursor.isNull(authoriseAcceptanceColumnIndex)) {
                    authoriseAcceptance = null;
                } else {
                    authoriseAcceptance = cursor.getString(authoriseAcceptanceColumnIndex);
                }
                String authoriseConfirm;
                if (cursor.isNull(authoriseConfirmColumnIndex)) {
                    authoriseConfirm = null;
                } else {
                    authoriseConfirm = cursor.getString(authoriseConfirmColumnIndex);
                }
                String authoriseNoThanks;
                if (cursor.isNull(authoriseNoThanksColumnIndex)) {
                    authoriseNoThanks = null;
                } else {
                    authoriseNoThanks = cursor.getString(authoriseNoThanksColumnIndex);
                }
                String notAuthorisedHeader;
                if (cursor.isNull(notAuthorisedHeaderColumnIndex)) {
                    notAuthorisedHeader = null;
                } else {
                    notAuthorisedHeader = cursor.getString(notAuthorisedHeaderColumnIndex);
                }
                String notAuthorisedBody;
                if (cursor.isNull(notAuthorisedBodyColumnIndex)) {
                    notAuthorisedBody = null;
                } else {
                    notAuthorisedBody = cursor.getString(notAuthorisedBodyColumnIndex);
                }
                String myTicketsHeader;
                // The my_tickets_* values are not trimmed, defaulted or checked for emptiness
                // here, so a caption missing from the row reaches CaptionEntity as null.
                if (cursor.isNull(myTicketsHeaderColumnIndex)) {
                    myTicketsHeader = null;
                } else {
                    myTicketsHeader = cursor.getString(myTicketsHeaderColumnIndex);
                }
                String myTicketsNoneHeader;
                if (cursor.isNull(myTicketsNoneHeaderColumnIndex)) {
                    myTicketsNoneHeader = null;
                } else {
                    myTicketsNoneHeader = cursor.getString(myTicketsNoneHeaderColumnIndex);
                }
                String myTicketsNoneBody;
                if (cursor.isNull(myTicketsNoneBodyColumnIndex)) {
                    myTicketsNoneBody = null;
                } else {
                    myTicketsNoneBody = cursor.getString(myTicketsNoneBodyColumnIndex);
                }
                String myTicketsNoneBuy;
                if (cursor.isNull(myTicketsNoneBuyColumnIndex)) {
                    myTicketsNoneBuy = null;
                } else {
                    myTicketsNoneBuy = cursor.getString(myTicketsNoneBuyColumnIndex);
                }
                String myTicketsUpNext;
                if (cursor.isNull(myTicketsUpNextColumnIndex)) {
                    myTicketsUpNext = null;
                } else {
                    myTicketsUpNext = cursor.getString(myTicketsUpNextColumnIndex);
                }
                String myTicketsViewPastTickets;
                if (cursor.isNull(myTicketsViewPastTicketsColumnIndex)) {
                    myTicketsViewPastTickets = null;
                } else {
                    myTicketsViewPastTickets = cursor.getString(myTicketsViewPastTicketsColumnIndex);
                }
                String myTicketsPastTickets;
                if (cursor.isNull(myTicketsPastTicketsColumnIndex)) {
                    myTicketsPastTickets = null;
                } else {
                    myTicketsPastTickets = cursor.getString(myTicketsPastTicketsColumnIndex);
                }
                String eventDownloaded;
                // Each local is assigned on both branches of its if. Java requires this definite
                // assignment before the constructor call can read it.
                if (cursor.isNull(eventDownloadedColumnIndex)) {
                    eventDownloaded = null;
                } else {
                    eventDownloaded = cursor.getString(eventDownloadedColumnIndex);
                }
                String eventAvailable;
                if (cursor.isNull(eventAvailableColumnIndex)) {
                    eventAvailable = null;
                } else {
                    eventAvailable = cursor.getString(eventAvailableColumnIndex);
                }
                String eventTicketOwner;
                if (cursor.isNull(eventTicketOwnerColumnIndex)) {
                    eventTicketOwner = null;
                } else {
                    eventTicketOwner = cursor.getString(eventTicketOwnerColumnIndex);
                }
                String eventEntrance;
                if (cursor.isNull(eventEntranceColumnIndex)) {
                    eventEntrance = null;
                } else {
                    eventEntrance = cursor.getString(eventEntranceColumnIndex);
                }
                String eventExpandedTicketOwner;
                if (cursor.isNull(eventExpandedTicketOwnerColumnIndex)) {
                    eventExpandedTicketOwner = null;
                } else {
                    eventExpandedTicketOwner = cursor.getString(eventExpandedTicketOwnerColumnIndex);
                }
                String eventExpandedEntrance;
                if (cursor.isNull(eventExpandedEntranceColumnIndex)) {
                    eventExpandedEntrance = null;
                } else {
                    eventExpandedEntrance = cursor.getString(eventExpandedEntranceColumnIndex);
                }
                String eventSection;
                if (cursor.isNull(eventSectionColumnIndex)) {
                    eventSection = null;
                } else {
                    eventSection = cursor.getString(eventSectionColumnIndex);
                }
                String eventRow;
                if (cursor.isNull(eventRowColumnIndex)) {
                    eventRow = null;
                } else {
                    eventRow = cursor.getString(eventRowColumnIndex);
                }
                String eventSeat;
                if (cursor.isNull(eventSeatColumnIndex)) {
                    eventSeat = null;
                } else {
                    eventSeat = cursor.getString(eventSeatColumnIndex);
                }
                String eventForward;
                if (cursor.isNull(eventForwardColumnIndex)) {
                    eventForward = null;
                } else {
                    eventForward = cursor.getString(eventForwardColumnIndex);
                }
                String eventResell;
                if (cursor.isNull(eventResellColumnIndex)) {
                    eventResell = null;
                } else {
                    eventResell = cursor.getString(eventResellColumnIndex);
                }
                String eventDonate;
                if (cursor.isNull(eventDonateColumnIndex)) {
                    eventDonate = null;
                } else {
                    eventDonate = cursor.getString(eventDonateColumnIndex);
                }
                String eventDistribute;
                if (cursor.isNull(eventDistributeColumnIndex)) {
                    eventDistribute = null;
                } else {
                    eventDistribute = cursor.getString(eventDistributeColumnIndex);
                }
                String eventSponsors;
                if (cursor.isNull(eventSponsorsColumnIndex)) {
                    eventSponsors = null;
                } else {
                    eventSponsors = cursor.getString(eventSponsorsColumnIndex);
                }
                String eventExpandedTariff;
                // Reading a column does not move the cursor, so these reads can come in any order
                // and all still come from the first row.
                if (cursor.isNull(eventExpandedTariffColumnIndex)) {
                    eventExpandedTariff = null;
                } else {
                    eventExpandedTariff = cursor.getString(eventExpandedTariffColumnIndex);
                }
                String eventExpandedPrice;
                if (cursor.isNull(eventExpandedPriceColumnIndex)) {
                    eventExpandedPrice = null;
                } else {
                    eventExpandedPrice = cursor.getString(eventExpandedPriceColumnIndex);
                }
                String eventNoTickets;
                if (cursor.isNull(eventNoTicketsColumnIndex)) {
                    eventNoTickets = null;
                } else {
                    eventNoTickets = cursor.getString(eventNoTicketsColumnIndex);
                }
                String eventOneTickets;
                if (cursor.isNull(eventOneTicketsColumnIndex)) {
                    eventOneTickets = null;
                } else {
                    eventOneTickets = cursor.getString(eventOneTicketsColumnIndex);
                }
                String eventOtherTickets;
                if (cursor.isNull(eventOtherTicketsColumnIndex)) {
                    eventOtherTickets = null;
                } else {
                    eventOtherTickets = cursor.getString(eventOtherTicketsColumnIndex);
                }
                String ticketsSection;
                // The tickets_* values are read independently of the event_* seat values, even
                // where the two hold the same text.
                if (cursor.isNull(ticketsSectionColumnIndex)) {
                    ticketsSection = null;
                } else {
                    ticketsSection = cursor.getString(ticketsSectionColumnIndex);
                }
                String ticketsRow;
                if (cursor.isNull(ticketsRowColumnIndex)) {
                    ticketsRow = null;
                } else {
                    ticketsRow = cursor.getString(ticketsRowColumnIndex);
                }
                String ticketsSeat;
                if (cursor.isNull(ticketsSeatColumnIndex)) {
                    ticketsSeat = null;
                } else {
                    ticketsSeat = cursor.getString(ticketsSeatColumnIndex);
                }
                String resaleRequested;
                // The resale_* columns are all read as ordinary text. A column whose name ends in
                // _null gets no special handling, so a SQL NULL there still becomes a Java null.
                if (cursor.isNull(resaleRequestedColumnIndex)) {
                    resaleRequested = null;
                } else {
                    resaleRequested = cursor.getString(resaleRequestedColumnIndex);
                }
                String resaleWithdraw;
                if (cursor.isNull(resaleWithdrawColumnIndex)) {
                    resaleWithdraw = null;
                } else {
                    resaleWithdraw = cursor.getString(resaleWithdrawColumnIndex);
                }
                String resaleWithdrawHeader;
                // This block reads through resaleWithdrawHeaderIndex, the index variable with the
                // shorter name.
                if (cursor.isNull(resaleWithdrawHeaderIndex)) {
                    resaleWithdrawHeader = null;
                } else {
                    resaleWithdrawHeader = cursor.getString(resaleWithdrawHeaderIndex);
                }
                String resaleWithdrawBody;
                if (cursor.isNull(resaleWithdrawBodyColumnIndex)) {
                    resaleWithdrawBody = null;
                } else {
                    resaleWithdrawBody = cursor.getString(resaleWithdrawBodyColumnIndex);
                }
                String resaleWithdrawBodyNull;
                if (cursor.isNull(resaleWithdrawBodyNullColumnIndex)) {
                    resaleWithdrawBodyNull = null;
                } else {
                    resaleWithdrawBodyNull = cursor.getString(resaleWithdrawBodyNullColumnIndex);
                }
                String resaleWithdrawCancel;
                if (cursor.isNull(resaleWithdrawCancelColumnIndex)) {
                    resaleWithdrawCancel = null;
                } else {
                    resaleWithdrawCancel = cursor.getString(resaleWithdrawCancelColumnIndex);
                }
                String resaleWithdrawConfirm;
                if (cursor.isNull(resaleWithdrawConfirmColumnIndex)) {
                    resaleWithdrawConfirm = null;
                } else {
                    resaleWithdrawConfirm = cursor.getString(resaleWithdrawConfirmColumnIndex);
                }
                String resaleWithdrawError;
                if (cursor.isNull(resaleWithdrawErrorColumnIndex)) {
                    resaleWithdrawError = null;
                } else {
                    resaleWithdrawError = cursor.getString(resaleWithdrawErrorColumnIndex);
                }
                String distributed;
                // The distributed_* block repeats the resale block's shape: a plain value, then a
                // recall value, header, body, body_null, cancel, confirm and error.
                if (cursor.isNull(distributedColumnIndex)) {
                    distributed = null;
                } else {
                    distributed = cursor.getString(distributedColumnIndex);
                }
                String distributedRecall;
                if (cursor.isNull(distributedRecallColumnIndex)) {
                    distributedRecall = null;
                } else {
                    distributedRecall = cursor.getString(distributedRecallColumnIndex);
                }
                String distributedRecallHeader;
                if (cursor.isNull(distributedRecallHeaderColumnIndex)) {
                    distributedRecallHeader = null;
                } else {
                    distributedRecallHeader = cursor.getString(distributedRecallHeaderColumnIndex);
                }
                String distributedRecallBody;
                if (cursor.isNull(distributedRecallBodyColumnIndex)) {
                    distributedRecallBody = null;
                } else {
                    distributedRecallBody = cursor.getString(distributedRecallBodyColumnIndex);
                }
                String distributedRecallBodyNull;
                if (cursor.isNull(distributedRecallBodyNullColumnIndex)) {
                    distributedRecallBodyNull = null;
                } else {
                    distributedRecallBodyNull = cursor.getString(distributedRecallBodyNullColumnIndex);
                }
                String distributedRecallCancel;
                if (cursor.isNull(distributedRecallCancelColumnIndex)) {
                    distributedRecallCancel = null;
                } else {
                    distributedRecallCancel = cursor.getString(distributedRecallCancelColumnIndex);
                }
                String distributedRecallConfirm;
                if (cursor.isNull(distributedRecallConfirmColumnIndex)) {
                    distributedRecallConfirm = null;
                } else {
                    distributedRecallConfirm = cursor.getString(distributedRecallConfirmColumnIndex);
                }
                String distributedRecallError;
                if (cursor.isNull(distributedRecallErrorColumnIndex)) {
                    distributedRecallError = null;
                } else {
                    distributedRecallError = cursor.getString(distributedRecallErrorColumnIndex);
                }
                String errorHeader;
                // The three error_* columns are the last text values read before the entity is
                // built.
                if (cursor.isNull(errorHeaderColumnIndex)) {
                    errorHeader = null;
                } else {
                    errorHeader = cursor.getString(errorHeaderColumnIndex);
                }
                String errorBody;
                if (cursor.isNull(errorBodyColumnIndex)) {
                    errorBody = null;
                } else {
                    errorBody = cursor.getString(errorBodyColumnIndex);
                }
                String errorRefresh;
                if (cursor.isNull(errorRefreshColumnIndex)) {
                    errorRefresh = null;
                } else {
                    errorRefresh = cursor.getString(errorRefreshColumnIndex);
                }
                // The arguments are positional, so their order must match the CaptionEntity
                // constructor's parameter order exactly. Nearly all of them are String, so
                // swapping two neighbours would still compile and would put a caption into the
                // wrong field.
                captionEntity = new CaptionEntity(primaryKey, cultureTag, authoriseHeader, authoriseBody,
                        authoriseAcceptance, authoriseConfirm, authoriseNoThanks, notAuthorisedHeader,
                        notAuthorisedBody, myTicketsHeader, myTicketsNoneHeader, myTicketsNoneBody,
                        myTicketsNoneBuy, myTicketsUpNext, myTicketsViewPastTickets, myTicketsPastTickets,
                        eventDownloaded, eventAvailable, eventTicketOwner, eventEntrance,
                        eventExpandedTicketOwner, eventExpandedEntrance, eventSection, eventRow,
                        eventSeat, eventForward, eventResell, eventDonate, eventDistribute,
                        eventSponsors, eventExpandedTariff, eventExpandedPrice, eventNoTickets,
                        eventOneTickets, eventOtherTickets, ticketsSection, ticketsRow, ticketsSeat,
                        resaleRequested, resaleWithdraw, resaleWithdrawHeader, resaleWithdrawBody,
                        resaleWithdrawBodyNull, resaleWithdrawCancel, resaleWithdrawConfirm,
                        resaleWithdrawError, distributed, distributedRecall, distributedRecallHeader,
                        distributedRecallBody, distributedRecallBodyNull, distributedRecallCancel,
                        distributedRecallConfirm, distributedRecallError, errorHeader, errorBody,
                        errorRefresh);
            }
            // Because this return sits inside try, the finally block runs before the entity or
            // null reaches CoroutinesRoom.
            return captionEntity;
        } finally {
            // Closing the cursor frees the database resources it holds, whether the method returns
            // normally or throws.
            cursor.close();
            // release() gives the query back to Room's shared pool for reuse, so it cannot be used
            // again after this line.
            query.release();
        }
    }
}
