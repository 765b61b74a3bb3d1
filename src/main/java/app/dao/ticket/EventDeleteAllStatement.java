/*
 * Holds the SQL that empties the events table, so Room can compile it once and reuse it through
 * acquire and release on the DAO.
 */
package app.dao.ticket;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class EventDeleteAllStatement extends SharedSQLiteStatement {
    public EventDeleteAllStatement(GalroTroLocalDatabase_Impl galroTroLocalDatabase_Impl) {
        super(galroTroLocalDatabase_Impl);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_events";
    }
}
