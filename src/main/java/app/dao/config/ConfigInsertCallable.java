/*
 * Inserts one configuration entity inside a transaction through the DAO's insertion adapter. The
 * transaction commits only if the insert returns, because setTransactionSuccessful comes after it.
 */
package app.dao.config;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConfigInsertCallable implements Callable {
    public final ConfigDaoImpl dao;

    public final SdkConfigurationEntity config;

    public ConfigInsertCallable(ConfigDaoImpl dao, SdkConfigurationEntity config) {
        this.dao = dao;
        this.config = config;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            // Inserts the entity through the adapter.
            this.dao.insertionAdapter.insert(this.config);
            // If insert throws, this line is skipped, and endTransaction rolls the transaction
            // back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
