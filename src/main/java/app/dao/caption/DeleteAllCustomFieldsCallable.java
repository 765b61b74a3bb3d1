/*
 * Empties the custom-fields table in one transaction, borrowing the DAO's shared prepared delete
 * statement and handing it back afterwards.
 */
package app.dao.caption;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCustomFieldsCallable implements Callable<Unit> {
    public final CustomFieldDao_Impl dao;

    public DeleteAllCustomFieldsCallable(CustomFieldDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        // acquire lends out the shared compiled statement; the outer finally returns it even when
        // the delete or the transaction fails, so later callers can reuse it.
        SupportSQLiteStatement stmt = this.dao.__preparedStmtOfDeleteAll_2.acquire();

        Unit result;
        try {
            this.dao.__db.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                // Reached only when executeUpdateDelete returns normally; the count of deleted
                // rows it returns is discarded.
                this.dao.__db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__preparedStmtOfDeleteAll_2.release(stmt);
        }

        return result;
    }
}
