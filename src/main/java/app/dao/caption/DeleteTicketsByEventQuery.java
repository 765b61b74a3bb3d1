/*
 * Holds the by-event delete for the tickets table as a Room shared statement, with one placeholder
 * filled by DeleteTicketsByEventCallable.
 */
package app.dao.caption;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class DeleteTicketsByEventQuery extends SharedSQLiteStatement {
    public DeleteTicketsByEventQuery(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_tickets WHERE event_id = ?";
    }
}
