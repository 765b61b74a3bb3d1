/*
 * Defines the unconditional delete on the custom-fields table as a Room shared statement, compiled
 * once and reused by DeleteAllCustomFieldsCallable through acquire and release.
 */
package app.dao.caption;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class DeleteAllCustomFieldsQuery extends SharedSQLiteStatement {
    public DeleteAllCustomFieldsQuery(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM seat_geek_tickets_custom_fields";
    }
}
