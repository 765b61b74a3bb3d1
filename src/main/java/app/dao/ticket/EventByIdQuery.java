/*
 * Reads one event by its id for a suspending caller. It runs the pooled query the DAO built, maps
 * the first result row column by column into an EventEntity, and returns null when no row matches.
 * The cursor and the pooled query are both released when it finishes, so each instance can be
 * called only once.
 */
package app.dao.ticket;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class EventByIdQuery implements Callable<Object> {
    public final RoomSQLiteQuery query;
    public final EventDaoImpl dao;

    public EventByIdQuery(EventDaoImpl eventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = eventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        EventEntity eventEntity;
        // The false flag tells DBUtil not to copy the cursor into memory, and the null means no
        // cancellation signal is passed at this level.
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indexes are looked up by name, so a change in column order does not break the
            // mapping; a missing column throws IllegalArgumentException before any row is read.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(c, "primary_key");
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(c, "local_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "event_name");
            int eventDateIndex = CursorUtil.getColumnIndexOrThrow(c, "event_date");
            int eventDateUtcIndex = CursorUtil.getColumnIndexOrThrow(c, "event_date_utc");
            int associatedDateIndex = CursorUtil.getColumnIndexOrThrow(c, "associated_date");
            int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(c, "formatted_date");
            int nameAndDateIndex = CursorUtil.getColumnIndexOrThrow(c, "name_and_date");
            int eventDetailsIndex = CursorUtil.getColumnIndexOrThrow(c, "event_details");
            int venueNameIndex = CursorUtil.getColumnIndexOrThrow(c, "venue_name");
            int hallNameIndex = CursorUtil.getColumnIndexOrThrow(c, "hall_name");
            int showMinutesIndex = CursorUtil.getColumnIndexOrThrow(c, "show_minutes");
            int numberOfTicketsIndex = CursorUtil.getColumnIndexOrThrow(c, "number_of_tickets");
            int image1UrlIndex = CursorUtil.getColumnIndexOrThrow(c, "image1_url");
            int image2UrlIndex = CursorUtil.getColumnIndexOrThrow(c, "image2_url");
            int image3UrlIndex = CursorUtil.getColumnIndexOrThrow(c, "image3_url");
            int allDayEventIndex = CursorUtil.getColumnIndexOrThrow(c, "all_day_event");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "event_type");
            // Only the first row is read, and any further rows with the same id are ignored. A
            // null id was bound as SQL NULL, and because id = NULL is never true, that case always
            // ends in the null branch.
            if (c.moveToFirst()) {
                // Integer columns are read with getInt and no null check, so a NULL in
                // primary_key, local_id, show_minutes, number_of_tickets or event_type becomes 0.
                int primaryKey = c.getInt(primaryKeyIndex);
                String id = c.isNull(idIndex) ? null : c.getString(idIndex);
                int localId = c.getInt(localIdIndex);
                String name = c.isNull(nameIndex) ? null : c.getString(nameIndex);
                String eventDate = c.isNull(eventDateIndex) ? null : c.getString(eventDateIndex);
                String eventDateUtc = c.isNull(eventDateUtcIndex) ? null : c.getString(eventDateUtcIndex);
                String associatedDate = c.isNull(associatedDateIndex) ? null : c.getString(associatedDateIndex);
                String formattedDate = c.isNull(formattedDateIndex) ? null : c.getString(formattedDateIndex);
                String nameAndDate = c.isNull(nameAndDateIndex) ? null : c.getString(nameAndDateIndex);
                String eventDetails = c.isNull(eventDetailsIndex) ? null : c.getString(eventDetailsIndex);
                String venueName = c.isNull(venueNameIndex) ? null : c.getString(venueNameIndex);
                String hallName = c.isNull(hallNameIndex) ? null : c.getString(hallNameIndex);
                int showMinutes = c.getInt(showMinutesIndex);
                int numberOfTickets = c.getInt(numberOfTicketsIndex);
                String image1Url = c.isNull(image1UrlIndex) ? null : c.getString(image1UrlIndex);
                String image2Url = c.isNull(image2UrlIndex) ? null : c.getString(image2UrlIndex);
                String image3Url = c.isNull(image3UrlIndex) ? null : c.getString(image3UrlIndex);
                Boolean allDayEvent = null;
                // all_day_event keeps three states: NULL stays null, 0 becomes false, and any
                // other integer, such as 1 or 2, becomes true.
                Integer allDayValue = c.isNull(allDayEventIndex) ? null : Integer.valueOf(c.getInt(allDayEventIndex));
                if (allDayValue != null) {
                    allDayEvent = Boolean.valueOf(allDayValue.intValue() != 0);
                }
                eventEntity = new EventEntity(primaryKey, id, localId, name, eventDate, eventDateUtc, associatedDate, formattedDate, nameAndDate, eventDetails, venueName, hallName, showMinutes, numberOfTickets, image1Url, image2Url, image3Url, allDayEvent, c.getInt(eventTypeIndex));
            } else {
                eventEntity = null;
            }
            return eventEntity;
        } finally {
            c.close();
            // Releasing hands the RoomSQLiteQuery back to Room's shared pool, where another query
            // may reuse it, so it must not be touched after this.
            this.query.release();
        }
    }
}
