/*
 * Runs a prepared Room query against the tickets table and turns each returned row into a
 * TicketEntity, in cursor order. Column positions are resolved once by name before the loop, then
 * every row is read through them and passed positionally to the TicketEntity constructor. The
 * cursor and the query are both released in a finally block, so one call consumes the query.
 */
package app.dao.caption;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTicketsCallable implements Callable<List<TicketEntity>> {
    /**
     * Owned by this callable once constructed: call releases it, so the same RoomSQLiteQuery must
     * not go through a second call.
     */
    public final RoomSQLiteQuery query;
    public final TicketDao_Impl dao;

    public QueryTicketsCallable(TicketDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<TicketEntity> call() {
        // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        List<TicketEntity> _result;
        try {
            // Every index is looked up by column name, so the SELECT may list columns in any order
            // or add extras, but a missing column makes getColumnIndexOrThrow throw before any row
            // is read.
            int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primary_key");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(cursor, "entrance_name");
            int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(cursor, "section_name");
            int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(cursor, "row_name");
            int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(cursor, "seat_name");
            int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
            int _cursorIndexOfOwnerCrmId = CursorUtil.getColumnIndexOrThrow(cursor, "owner_crm_id");
            int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(cursor, "price_type_name");
            int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(cursor, "tariff_name");
            // price is read back with getString like the other text columns, matching the way
            // TicketInsertionAdapter binds it as a string.
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(cursor, "nfc");
            // These six flag columns, and the last two, hold integers that the loop turns into
            // booleans.
            int _cursorIndexOfIsForResale = CursorUtil.getColumnIndexOrThrow(cursor, "isForResale");
            int _cursorIndexOfIsDistributed = CursorUtil.getColumnIndexOrThrow(cursor, "isDistributed");
            int _cursorIndexOfCanBeForward = CursorUtil.getColumnIndexOrThrow(cursor, "canBeForwarded");
            int _cursorIndexOfCanBeResale = CursorUtil.getColumnIndexOrThrow(cursor, "canBePutOnResale");
            int _cursorIndexOfCanBeDonate = CursorUtil.getColumnIndexOrThrow(cursor, "canBeDonated");
            int _cursorIndexOfCanBeDistribute = CursorUtil.getColumnIndexOrThrow(cursor, "canBeDistributed");
            // The column name, not the variable name, decides what is read: this index points at
            // seatTypeTitle.
            int _cursorIndexOfSeatTypeRenamedTo = CursorUtil.getColumnIndexOrThrow(cursor, "seatTypeTitle");
            int _cursorIndexOfSeatTypeImage = CursorUtil.getColumnIndexOrThrow(cursor, "seatTypeImageUrl");
            int _cursorIndexOfEventImage = CursorUtil.getColumnIndexOrThrow(cursor, "eventBackground");
            int _cursorIndexOfPriceTypeColour = CursorUtil.getColumnIndexOrThrow(cursor, "priceTypeColour");
            int _cursorIndexOfSponsors = CursorUtil.getColumnIndexOrThrow(cursor, "sponsorsLogos");
            int _cursorIndexOfIsSeatAccessible = CursorUtil.getColumnIndexOrThrow(cursor, "isSeatAccessible");
            int _cursorIndexOfIsNfcOnly = CursorUtil.getColumnIndexOrThrow(cursor, "isNfcOnly");
            // Sized from getCount so the list does not grow while filling; no matching rows gives
            // an empty list, not null.
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Arguments follow the column order of TicketInsertionAdapter: primary key,
                // thirteen nullable strings from id to nfc, six flags, five nullable strings from
                // seatTypeTitle to sponsorsLogos, then isSeatAccessible and isNfcOnly. Strings are
                // checked with isNull so SQL NULL maps to Java null; flags map 0 to false and any
                // other integer to true, so a stored 2 reads as true.
                TicketEntity ticket = new TicketEntity(cursor.getInt(_cursorIndexOfPrimaryKey), cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId), cursor.isNull(_cursorIndexOfEventId) ? null : cursor.getString(_cursorIndexOfEventId), cursor.isNull(_cursorIndexOfEntrance) ? null : cursor.getString(_cursorIndexOfEntrance), cursor.isNull(_cursorIndexOfSection) ? null : cursor.getString(_cursorIndexOfSection), cursor.isNull(_cursorIndexOfRow) ? null : cursor.getString(_cursorIndexOfRow), cursor.isNull(_cursorIndexOfSeat) ? null : cursor.getString(_cursorIndexOfSeat), cursor.isNull(_cursorIndexOfOwnerName) ? null : cursor.getString(_cursorIndexOfOwnerName), cursor.isNull(_cursorIndexOfOwnerCrmId) ? null : cursor.getString(_cursorIndexOfOwnerCrmId), cursor.isNull(_cursorIndexOfPriceType) ? null : cursor.getString(_cursorIndexOfPriceType), cursor.isNull(_cursorIndexOfTariff) ? null : cursor.getString(_cursorIndexOfTariff), cursor.isNull(_cursorIndexOfPrice) ? null : cursor.getString(_cursorIndexOfPrice), cursor.isNull(_cursorIndexOfBarcode) ? null : cursor.getString(_cursorIndexOfBarcode), cursor.isNull(_cursorIndexOfNfc) ? null : cursor.getString(_cursorIndexOfNfc), cursor.getInt(_cursorIndexOfIsForResale) != 0, cursor.getInt(_cursorIndexOfIsDistributed) != 0, cursor.getInt(_cursorIndexOfCanBeForward) != 0, cursor.getInt(_cursorIndexOfCanBeResale) != 0, cursor.getInt(_cursorIndexOfCanBeDonate) != 0, cursor.getInt(_cursorIndexOfCanBeDistribute) != 0, cursor.isNull(_cursorIndexOfSeatTypeRenamedTo) ? null : cursor.getString(_cursorIndexOfSeatTypeRenamedTo), cursor.isNull(_cursorIndexOfSeatTypeImage) ? null : cursor.getString(_cursorIndexOfSeatTypeImage), cursor.isNull(_cursorIndexOfEventImage) ? null : cursor.getString(_cursorIndexOfEventImage), cursor.isNull(_cursorIndexOfPriceTypeColour) ? null : cursor.getString(_cursorIndexOfPriceTypeColour), cursor.isNull(_cursorIndexOfSponsors) ? null : cursor.getString(_cursorIndexOfSponsors), cursor.getInt(_cursorIndexOfIsSeatAccessible) != 0, cursor.getInt(_cursorIndexOfIsNfcOnly) != 0);
                _result.add(ticket);
            }
        } finally {
            // Runs even when a column lookup or the constructor throws, so the cursor is closed
            // and the query returned in every case.
            cursor.close();
            this.query.release();
        }

        return _result;
    }
}
