/*
 * Empties the events table inside one transaction through the DAO's shared delete-all statement,
 * and returns Kotlin's Unit so the suspending caller can resume.
 */
package app.dao.ticket;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Object> {
    public final EventDaoImpl dao;

    public DeleteAllCallable(EventDaoImpl eventDaoImpl) {
        this.dao = eventDaoImpl;
    }

    @Override
    public final Object call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the DAO even when the delete or commit throws.
        SupportSQLiteStatement supportSQLiteStatement = this.dao.deleteAllStatement.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteAllStatement.release(supportSQLiteStatement);
        }
    }
}
