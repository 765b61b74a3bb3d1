/*
 * Deletes the custom-field rows whose ticket_id equals the given id, in one transaction on the
 * DAO's shared prepared statement, which is bound, run and then released.
 */
package app.dao.caption;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCustomFieldsByTicketCallable implements Callable<Unit> {
    public final CustomFieldDao_Impl dao;
    public final String ticketId;

    public DeleteCustomFieldsByTicketCallable(CustomFieldDao_Impl dao, String ticketId) {
        this.dao = dao;
        this.ticketId = ticketId;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement stmt = this.dao.__preparedStmtOfDeleteByTicketId_1.acquire();
        String ticketId = this.ticketId;
        // A null ticketId is bound as SQL NULL, and because ticket_id = NULL is never true in SQL,
        // the delete then matches no rows.
        if (ticketId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, ticketId);
        }

        Unit result;
        try {
            this.dao.__db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // Commit is marked only after the delete returns; a failure leaves the transaction
                // unmarked so endTransaction rolls it back.
                this.dao.__db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // Releasing returns the shared statement to the DAO so the next by-ticket delete can
            // reuse it.
            this.dao.__preparedStmtOfDeleteByTicketId_1.release(stmt);
        }

        return result;
    }
}
