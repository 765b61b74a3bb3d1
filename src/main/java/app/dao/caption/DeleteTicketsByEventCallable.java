/*
 * Deletes the ticket rows whose event_id equals the given id, binding that id into the DAO's
 * shared prepared statement and running it in one transaction.
 */
package app.dao.caption;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTicketsByEventCallable implements Callable<Unit> {
    public final TicketDao_Impl dao;
    public final String eventId;

    public DeleteTicketsByEventCallable(TicketDao_Impl dao, String eventId) {
        this.dao = dao;
        this.eventId = eventId;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement stmt = this.dao.__preparedStmtOfDeleteByEventId.acquire();
        String eventId = this.eventId;
        // A null eventId is bound as SQL NULL; event_id = NULL never evaluates true, so no rows
        // are removed in that case.
        if (eventId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, eventId);
        }

        Unit result;
        try {
            this.dao.__db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // The commit is marked only when the delete completes; otherwise endTransaction
                // rolls back.
                this.dao.__db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // The statement goes back to the DAO even on failure, so later by-event deletes reuse
            // it.
            this.dao.__preparedStmtOfDeleteByEventId.release(stmt);
        }

        return result;
    }
}
