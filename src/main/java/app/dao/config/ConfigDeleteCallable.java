/*
 * Deletes every stored configuration row inside a transaction, using the DAO's shared delete
 * statement. The statement is acquired before the transaction begins and released in an outer
 * finally block, so it goes back for reuse even when the delete throws.
 */
package app.dao.config;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConfigDeleteCallable implements Callable {
    public final ConfigDaoImpl dao;

    public ConfigDeleteCallable(ConfigDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        // acquire() hands out the DAO's shared prepared statement. The outer finally block must
        // pair it with release().
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                // Runs the DELETE statement.
                statement.executeUpdateDelete();
                // Without this call, endTransaction would roll the delete back.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteStatement.release(statement);
        }
    }
}
