/*
 * Inserts one custom-field entity through the DAO's insertion adapter inside its own transaction,
 * and returns Kotlin's Unit to satisfy the Callable<Unit> contract.
 */
package app.dao.caption;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CustomFieldInsertCallable implements Callable<Unit> {
    public final CustomFieldDao_Impl dao;
    public final CustomFieldEntity customField;

    public CustomFieldInsertCallable(CustomFieldDao_Impl dao, CustomFieldEntity customField) {
        this.dao = dao;
        this.customField = customField;
    }

    @Override
    public final Unit call() {
        // The finally block ends the transaction whatever happens; if insert throws,
        // setTransactionSuccessful is skipped and the insert is rolled back.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfCustomFieldEntity.insert(this.customField);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
