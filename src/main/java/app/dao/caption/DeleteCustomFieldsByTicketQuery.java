/*
 * Holds the by-ticket delete for the custom-fields table as a Room shared statement; its single
 * placeholder is bound by DeleteCustomFieldsByTicketCallable.
 */
package app.dao.caption;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class DeleteCustomFieldsByTicketQuery extends SharedSQLiteStatement {
    public DeleteCustomFieldsByTicketQuery(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_tickets_custom_fields WHERE ticket_id = ?";
    }
}
