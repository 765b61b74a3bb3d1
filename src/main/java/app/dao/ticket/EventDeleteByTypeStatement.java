/*
 * Supplies the reusable delete-by-type SQL; the caller binds its single placeholder to the event
 * type before each execution.
 */
package app.dao.ticket;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class EventDeleteByTypeStatement extends SharedSQLiteStatement {
    public EventDeleteByTypeStatement(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_events WHERE event_type = ?";
    }
}
