/*
 * Deletes each event row whose event_type equals the given value, in one transaction on the DAO's
 * shared statement, and returns Unit.
 */
package app.dao.ticket;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTypeCallable implements Callable<Object> {
    public final int eventType;
    public final EventDaoImpl dao;

    public DeleteByTypeCallable(EventDaoImpl eventDaoImpl, int eventType) {
        this.dao = eventDaoImpl;
        this.eventType = eventType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatement = this.dao.deleteByTypeStatement.acquire();
        // Index 1 is the by-type delete's single placeholder; binding on every call overwrites any
        // value left from an earlier use of the shared statement.
        supportSQLiteStatement.bindLong(1, this.eventType);
        try {
            this.dao.database.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; an exception from
                // executeUpdateDelete skips that call, so the deletion is rolled back.
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteByTypeStatement.release(supportSQLiteStatement);
        }
    }
}
