/*
 * Implements PlayerDao on Room for the PlayerEntity table: single inserts, a full delete, a full
 * read, and replaceAll, which wraps the interface's default implementation in one transaction. The
 * constructor creates an insert adapter and a shared delete statement once, and the write methods
 * borrow them inside transactions so a failure rolls back. getAll reads every row on the calling
 * thread and maps each one to a PlayerEntity by column name.
 */
package com.valberex.mancityapp.android.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valberex.mancityapp.android.repository.database.model.PlayerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayerDao_Impl implements PlayerDao {
    private final RoomDatabase database;

    /**
     * Reused by every insertPlayer call; it binds eleven values in the column order written in its
     * SQL.
     */
    private final EntityInsertionAdapter<PlayerEntity> playerInsertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public PlayerDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.playerInsertionAdapter = new EntityInsertionAdapter<PlayerEntity>(database) {
            @Override
            protected String createQuery() {
                // With INSERT OR ABORT, a constraint conflict throws, so the surrounding
                // transaction is not marked successful and nothing is kept.
                return "INSERT OR ABORT INTO `PlayerEntity` (`id`,`playerId`,`name`,`team`,`firstName`,`lastName`,`shirtNumber`,`position`,`fullBodyImageUrl`,`halfBodyImageUrl`,`headShotImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PlayerEntity value) {
                // Only id is null-checked. playerId and shirtNumber are bound as numbers, and the
                // eight text fields go through bindString, which throws on null, so they must be
                // non-null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindLong(2, value.getPlayerId());
                statement.bindString(3, value.getName());
                statement.bindString(4, value.getTeam());
                statement.bindString(5, value.getFirstName());
                statement.bindString(6, value.getLastName());
                statement.bindLong(7, value.getShirtNumber());
                statement.bindString(8, value.getPosition());
                statement.bindString(9, value.getFullBodyImageUrl());
                statement.bindString(10, value.getHalfBodyImageUrl());
                statement.bindString(11, value.getHeadShotImageUrl());
            }
        };
        // Reuses one compiled DELETE while no other caller holds it; deleteAllPlayers acquires it
        // and releases it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM PlayerEntity";
                return query;
            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation inside a single transaction.
    @Override
    public void replaceAll(final List<PlayerEntity> list) {
        this.database.beginTransaction();
        try {
            // The default implementation receives this DAO, so any DAO writes it makes join this
            // outer transaction. If any of them fails partway, endTransaction rolls back
            // everything, leaving the table as it was before the call.
            PlayerDao.DefaultImpls.replaceAll(this, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertPlayer(final PlayerEntity player) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert discards the generated row id.
            this.playerInsertionAdapter.insert(player);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllPlayers() {
        this.database.assertNotSuspendingTransaction();
        // Released in the outer finally, so the shared statement is returned even when
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The number of deleted rows is ignored; deleting from an empty table is not an
                // error.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public List<PlayerEntity> getAll() {
        final String _sql = "SELECT * FROM PlayerEntity";
        // The argument count is 0 because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indices are resolved by name once before the loop, so the mapping keeps working if
            // the column order changes, and it throws if a column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfShirtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shirtNumber");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfFullBodyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fullBodyImageUrl");
            final int _cursorIndexOfHalfBodyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "halfBodyImageUrl");
            final int _cursorIndexOfHeadShotImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headShotImageUrl");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayerEntity _item;
                final Long _tmpId;
                // id is the only nullable column. playerId and shirtNumber are read as int, and
                // the rest as strings without null checks.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final int _tmpPlayerId;
                _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTeam;
                _tmpTeam = _cursor.getString(_cursorIndexOfTeam);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final int _tmpShirtNumber;
                _tmpShirtNumber = _cursor.getInt(_cursorIndexOfShirtNumber);
                final String _tmpPosition;
                _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                final String _tmpFullBodyImageUrl;
                _tmpFullBodyImageUrl = _cursor.getString(_cursorIndexOfFullBodyImageUrl);
                final String _tmpHalfBodyImageUrl;
                _tmpHalfBodyImageUrl = _cursor.getString(_cursorIndexOfHalfBodyImageUrl);
                final String _tmpHeadShotImageUrl;
                _tmpHeadShotImageUrl = _cursor.getString(_cursorIndexOfHeadShotImageUrl);
                _item = new PlayerEntity(_tmpId, _tmpPlayerId, _tmpName, _tmpTeam, _tmpFirstName, _tmpLastName, _tmpShirtNumber, _tmpPosition, _tmpFullBodyImageUrl, _tmpHalfBodyImageUrl, _tmpHeadShotImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released in finally, so an exception during
            // mapping still frees them.
            _cursor.close();
            _statement.release();
        }
    }
}
