/*
 * Holds the SQL for clearing the whole tickets table as a Room shared statement, reused by
 * DeleteAllTicketsCallable via acquire and release.
 */
package app.dao.caption;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class DeleteAllTicketsQuery extends SharedSQLiteStatement {
    public DeleteAllTicketsQuery(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_tickets";
    }
}
