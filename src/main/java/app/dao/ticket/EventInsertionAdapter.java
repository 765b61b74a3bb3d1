/*
 * Turns an EventEntity into a row of the events table. The SQL names all nineteen columns, and
 * bind fills the nineteen placeholders from the entity's fields in the same order. Room's insert
 * on this adapter acquires the compiled statement, calls bind, executes the insert and releases
 * the statement.
 */
package app.dao.ticket;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class EventInsertionAdapter extends EntityInsertionAdapter<EventEntity> {
    public EventInsertionAdapter(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    // A primary key of 0 is turned into NULL so that SQLite assigns a new one.
    @Override
    public final String createQuery() {
        // OR ABORT means a row that conflicts with a unique or primary key constraint fails the
        // statement with an exception instead of replacing the old row; inside the caller's
        // transaction, this leaves the table unchanged.
        return "INSERT OR ABORT INTO `seat_geek_events` (`primary_key`,`id`,`local_id`,`event_name`,`event_date`,`event_date_utc`,`associated_date`,`formatted_date`,`name_and_date`,`event_details`,`venue_name`,`hall_name`,`show_minutes`,`number_of_tickets`,`image1_url`,`image2_url`,`image3_url`,`all_day_event`,`event_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EventEntity entity) {
        EventEntity eventEntity = (EventEntity) entity;
        // Placeholder indexes are 1-based and must match the column list: moving a column in the
        // SQL without moving its bind stores values in the wrong column. For example, a primary
        // key of 42 is bound and stored as 42, while 0 reaches the nullif.
        statement.bindLong(1, eventEntity.primaryKey);
        String id = eventEntity.id;
        // Every nullable string goes through this same check because bindString does not accept
        // null; strings are not trimmed, and an empty string is stored as given.
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        statement.bindLong(3, eventEntity.localId);
        String name = eventEntity.name;
        if (name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, name);
        }
        String eventDate = eventEntity.eventDate;
        if (eventDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, eventDate);
        }
        String eventDateUtc = eventEntity.eventDateUtc;
        if (eventDateUtc == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, eventDateUtc);
        }
        String associatedDate = eventEntity.associatedDate;
        if (associatedDate == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, associatedDate);
        }
        String formattedDate = eventEntity.formattedDate;
        if (formattedDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, formattedDate);
        }
        String nameAndDate = eventEntity.nameAndDate;
        if (nameAndDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, nameAndDate);
        }
        String eventDetails = eventEntity.eventDetails;
        if (eventDetails == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, eventDetails);
        }
        String venueName = eventEntity.venueName;
        if (venueName == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, venueName);
        }
        String hallName = eventEntity.hallName;
        if (hallName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, hallName);
        }
        // Both counts are stored as plain integers, and a zero or negative value is written
        // unchanged.
        statement.bindLong(13, eventEntity.showMinutes);
        statement.bindLong(14, eventEntity.numberOfTickets);
        String image1Url = eventEntity.image1Url;
        if (image1Url == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, image1Url);
        }
        String image2Url = eventEntity.image2Url;
        if (image2Url == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, image2Url);
        }
        String image3Url = eventEntity.image3Url;
        if (image3Url == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, image3Url);
        }
        Boolean allDayEvent = eventEntity.allDayEvent;
        // The nullable Boolean is stored as 1 for true, 0 for false, or NULL when absent, and both
        // read queries map these back to the same three states.
        Integer allDayValue = allDayEvent == null ? null : Integer.valueOf(allDayEvent.booleanValue() ? 1 : 0);
        if (allDayValue == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, allDayValue.intValue());
        }
        statement.bindLong(19, eventEntity.eventType);
    }
}
