/*
 * Removes every row from the tickets table within one transaction, running the DAO's shared
 * prepared delete and returning it to the DAO when done.
 */
package app.dao.caption;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllTicketsCallable implements Callable<Unit> {
    public final TicketDao_Impl dao;

    public DeleteAllTicketsCallable(TicketDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // The statement is released in the outer finally, after the transaction has ended, whether
        // the delete succeeds or throws.
        SupportSQLiteStatement stmt = this.dao.__preparedStmtOfDeleteAll.acquire();

        Unit result;
        try {
            this.dao.__db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // Only this line marks the transaction for commit; an exception from the delete
                // skips it, so endTransaction rolls back.
                this.dao.__db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__preparedStmtOfDeleteAll.release(stmt);
        }

        return result;
    }
}
