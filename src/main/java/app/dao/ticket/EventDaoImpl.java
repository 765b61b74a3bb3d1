/*
 * Implements the event DAO by wrapping each operation in a Callable and passing it to Room's
 * coroutine executor along with the caller's continuation. Writes run in transactions on compiled
 * statements that are created once per DAO and reused. Reads build a pooled query, bind its
 * argument here, and leave running, mapping and releasing it to the callable.
 */
package app.dao.ticket;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

import app.repository.DeleteEventsByType;
import app.repository.GetEventById;
import app.repository.GetEventsByType;
import app.repository.ResetCachesAction;
import app.repository.SaveEventsAction;

public final class EventDaoImpl implements EventDao {
    public final EventDeleteAllStatement deleteAllStatement;
    public final EventDeleteByTypeStatement deleteByTypeStatement;
    public final GalroTroLocalDatabase_Impl database;
    public final EventInsertionAdapter insertionAdapter;

    /**
     * The three helpers are created once here and shared by every call on this DAO; the callables
     * reach them through their dao field.
     */
    public EventDaoImpl(GalroTroLocalDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EventInsertionAdapter(database);
        this.deleteByTypeStatement = new EventDeleteByTypeStatement(database);
        this.deleteAllStatement = new EventDeleteAllStatement(database);
    }

    @Override
    public final Object deleteAll(ResetCachesAction resetCachesAction) {
        // The true flag marks a write, so Room runs the callable on its transaction executor
        // instead of its query executor; the callable opens the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), resetCachesAction);
    }

    @Override
    public final Object deleteByType(int eventType, DeleteEventsByType deleteEventsByType) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByTypeCallable(this, eventType), deleteEventsByType);
    }

    @Override
    public final Object getEventsByType(int eventType, GetEventsByType getEventsByType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM seat_geek_events WHERE event_type = ?", 1);
        query.bindLong(1, eventType);
        // Reads pass false and a fresh cancellation signal, so cancelling the caller's coroutine
        // can also cancel the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EventsByTypeQuery(this, query), getEventsByType);
    }

    @Override
    public final Object getEventById(String id, GetEventById continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM seat_geek_events WHERE id = ?", 1);
        // A null id is bound as SQL NULL rather than rejected; since id = NULL matches no row, the
        // lookup then yields null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EventByIdQuery(this, query), continuation);
    }

    @Override
    public final Object insert(EventEntity eventEntity, SaveEventsAction saveEventsAction) {
        return CoroutinesRoom.execute(this.database, true, new InsertEventCallable(this, eventEntity), saveEventsAction);
    }
}
