/*
 * Declares the event-table operations as suspending functions: each one takes the caller's
 * continuation as its last argument and returns either the result or a suspension marker.
 */
package app.dao.ticket;

import androidx.room.Dao;

import app.repository.DeleteEventsByType;
import app.repository.GetEventById;
import app.repository.GetEventsByType;
import app.repository.ResetCachesAction;
import app.repository.SaveEventsAction;

@Dao
public interface EventDao {
    Object getEventsByType(int eventType, GetEventsByType continuation);

    Object getEventById(String id, GetEventById continuation);

    Object insert(EventEntity eventEntity, SaveEventsAction continuation);

    Object deleteByType(int eventType, DeleteEventsByType continuation);

    Object deleteAll(ResetCachesAction continuation);
}
