/*
 * Runs a prepared Room query and maps each row of its cursor to a CustomFieldEntity, returning
 * them in cursor order. The SQL and its arguments come with the query; this class only reads the
 * four custom-field columns by name.
 */
package app.dao.caption;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCustomFieldsCallable implements Callable<List<CustomFieldEntity>> {
    /**
     * call releases this query back to Room, so each instance is meant to run once.
     */
    public final RoomSQLiteQuery query;
    public final CustomFieldDao_Impl dao;

    public QueryCustomFieldsCallable(CustomFieldDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<CustomFieldEntity> call() {
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        List<CustomFieldEntity> _result;
        try {
            // Columns are found by name, so the SELECT may order them freely, but if any of the
            // four is missing getColumnIndexOrThrow throws before a row is read.
            int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primary_key");
            int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "field_title");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "field_value");
            // The list is sized from getCount; a query with no rows yields an empty list, not
            // null.
            _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Each text column is checked with isNull first so SQL NULL becomes Java null;
                // primary_key is read as an int.
                CustomFieldEntity customField = new CustomFieldEntity(cursor.getInt(_cursorIndexOfPrimaryKey), cursor.isNull(_cursorIndexOfTicketId) ? null : cursor.getString(_cursorIndexOfTicketId), cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle), cursor.isNull(_cursorIndexOfValue) ? null : cursor.getString(_cursorIndexOfValue));
                _result.add(customField);
            }
        } finally {
            // Closing the cursor and releasing the query happen even when a lookup or the mapping
            // throws.
            cursor.close();
            this.query.release();
        }

        return _result;
    }
}
