/*
 * Implements ConfigDao by passing each operation to CoroutinesRoom.execute, using the completion
 * argument as the continuation. The read builds a query with no arguments and maps it through
 * ConfigQueryCallable. The insert and delete are transactional callables that use the
 * insertionAdapter and deleteStatement this constructor creates once for the DAO's database.
 */
package app.dao.config;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

import app.repository.GetSavedConfiguration;
import app.repository.SaveConfigurationAction;

public final class ConfigDaoImpl implements ConfigDao {
    public final GalroTroLocalDatabase_Impl database;

    public final ConfigInsertionAdapter insertionAdapter;

    public final ConfigDeleteStatement deleteStatement;

    public ConfigDaoImpl(GalroTroLocalDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ConfigInsertionAdapter(database);
        this.deleteStatement = new ConfigDeleteStatement(database);
    }

    @Override
    public Object getConfig(GetSavedConfiguration completion) {
        // There is no WHERE clause, so zero bind arguments are reserved. The whole table is
        // selected, and ConfigQueryCallable keeps only the first row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM seat_geek_config", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ConfigQueryCallable(this, query), completion);
    }

    @Override
    public Object insertConfig(SdkConfigurationEntity configurationEntity, SaveConfigurationAction completion) {
        // The true argument marks the insert as transactional work.
        return CoroutinesRoom.execute(database, true, new ConfigInsertCallable(this, configurationEntity), completion);
    }

    @Override
    public Object deleteConfig(SaveConfigurationAction completion) {
        return CoroutinesRoom.execute(database, true, new ConfigDeleteCallable(this), completion);
    }
}
