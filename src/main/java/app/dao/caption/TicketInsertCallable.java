/*
 * Inserts one ticket entity through the DAO's insertion adapter inside a transaction and returns
 * Kotlin's Unit for the Callable<Unit> contract.
 */
package app.dao.caption;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TicketInsertCallable implements Callable<Unit> {
    public final TicketDao_Impl dao;
    public final TicketEntity ticket;

    public TicketInsertCallable(TicketDao_Impl dao, TicketEntity ticket) {
        this.dao = dao;
        this.ticket = ticket;
    }

    @Override
    public final Unit call() {
        // The finally always ends the transaction, so if insert throws the commit mark is skipped
        // and the row is rolled back.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfTicketEntity.insert(this.ticket);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
