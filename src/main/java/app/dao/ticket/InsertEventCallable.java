/*
 * Inserts one event through the DAO's insertion adapter inside a transaction and returns Unit; any
 * failure in the insert skips setTransactionSuccessful, so endTransaction rolls the insert back.
 */
package app.dao.ticket;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertEventCallable implements Callable<Object> {
    public final EventEntity event;
    public final EventDaoImpl dao;

    public InsertEventCallable(EventDaoImpl eventDaoImpl, EventEntity eventEntity) {
        this.dao = eventDaoImpl;
        this.event = eventEntity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            EventDaoImpl eventDaoImpl = this.dao;
            // The adapter acquires and releases its own shared statement, so the only thing this
            // method has to close is the transaction.
            eventDaoImpl.insertionAdapter.insert(this.event);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
