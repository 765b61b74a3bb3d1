/*
 * Supplies the SQL for a reusable shared statement that removes every row of the configuration
 * table.
 */
package app.dao.config;

import androidx.room.SharedSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class ConfigDeleteStatement extends SharedSQLiteStatement {
    public ConfigDeleteStatement(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seat_geek_config";
    }
}
