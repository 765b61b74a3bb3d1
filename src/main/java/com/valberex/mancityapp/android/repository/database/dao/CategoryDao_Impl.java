/*
 * Implements CategoryDao on Room, storing categories in the category table and their links in
 * category_link. The constructor builds two insert adapters and two shared delete statements once.
 * Each write method borrows one of them inside a database transaction, so a failure rolls the
 * write back. Reads acquire a pooled RoomSQLiteQuery, bind its arguments, find columns by name and
 * map each cursor row to a CategoryEntity. getCategoriesByGroup defers its query into an RxJava
 * Single, while getAll, count and getByLink block the calling thread.
 */
package com.valberex.mancityapp.android.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valberex.mancityapp.android.repository.database.model.CategoryEntity;
import com.valberex.mancityapp.android.repository.database.model.CategoryLinkEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Shared by every method, and by the anonymous adapters and statements, which compile their
     * SQL against it.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for every insertCategory call; it binds values in the column order
     * written in its SQL.
     */
    private final EntityInsertionAdapter<CategoryEntity> categoryInsertionAdapter;

    private final EntityInsertionAdapter<CategoryLinkEntity> categoryLinkInsertionAdapter;

    private final SharedSQLiteStatement deleteAllCategoriesStatement;

    private final SharedSQLiteStatement deleteAllLinksStatement;

    public CategoryDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.categoryInsertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            protected String e() {
                // With INSERT OR ABORT, a constraint conflict aborts the statement and throws, so
                // the caller's transaction is never marked successful and endTransaction rolls it
                // back.
                return "INSERT OR ABORT INTO `category` (`id`,`group_name`,`category_name`,`category_language`,`subcategory_name`,`component_type`,`component_params`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final SupportSQLiteStatement statement, final CategoryEntity value) {
                // Only id and category_language are null-checked. The other five fields go through
                // bindString, which throws on null in the Android SQLite binding, so they must be
                // non-null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getGroup());
                statement.bindString(3, value.getCategoryName());
                // category_language is the one nullable text column, and the readers below check
                // it with isNull to match.
                if (value.getCategoryLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCategoryLanguage());
                }
                statement.bindString(5, value.getSubcategoryName());
                statement.bindString(6, value.getComponentType());
                statement.bindString(7, value.getComponentParams());
            }
        };
        // Used by insertLink; it binds the link's own id, its category_id and the link text.
        this.categoryLinkInsertionAdapter = new EntityInsertionAdapter<CategoryLinkEntity>(database) {
            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `category_link` (`id`,`category_id`,`link`) VALUES (?,?,?)";
            }

            @Override
            protected void i(final SupportSQLiteStatement statement, final CategoryLinkEntity value) {
                // A null link id is bound as SQL NULL, like the category id above, while
                // category_id is always bound as a number.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindLong(2, value.getCategoryId());
                statement.bindString(3, value.getLink());
            }
        };
        // A SharedSQLiteStatement reuses one compiled statement while no other caller holds it, so
        // repeated deletes skip recompiling the SQL.
        this.deleteAllCategoriesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // Clears every row of category. category_link rows are left alone and are cleared
                // only by deleteAllLinks.
                final String query = "DELETE FROM category";
                return query;
            }
        };
        this.deleteAllLinksStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                final String query = "DELETE FROM category_link";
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
    public void insertAll(final List list) {
        // The default implementation receives this DAO, so any DAO write it calls opens a nested
        // transaction that joins this one. An exception anywhere skips setTransactionSuccessful,
        // and endTransaction then rolls back the whole batch.
        this.database.beginTransaction();
        try {
            CategoryDao.DefaultImpls.insertAll(this, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLink(final CategoryLinkEntity link) {
        // Room's guard against running this blocking call while a suspending Room transaction is
        // active.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert discards the new row id; insertCategory uses insertAndReturnId when the id is
            // needed.
            this.categoryLinkInsertionAdapter.insert(link);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllCategories() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement comes back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAllCategoriesStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The count of deleted rows is ignored; an empty table simply deletes zero rows.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllCategoriesStatement.release(stmt);
        }
    }

    @Override
    public void deleteAllLinks() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllLinksStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllLinksStatement.release(stmt);
        }
    }

    @Override
    public long insertCategory(final CategoryEntity category) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId returns the row id SQLite reports for this insert. It is held
            // until setTransactionSuccessful has run, and the finally block then commits.
            final long _result = this.categoryInsertionAdapter.insertAndReturnId(category);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<CategoryEntity>> getCategoriesByGroup(final String group) {
        // In SQLite, == means the same as =, so this is an exact match on group_name with no
        // wildcards.
        final String _sql = "SELECT * FROM category WHERE group_name == ?";
        // The query is acquired and bound now, when the method is called, but it runs only when
        // the Single is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, group);
        // RxRoom.createSingle runs the Callable on each subscription, so every subscriber re-reads
        // the table and gets a new list.
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            public List<CategoryEntity> call() {
                final Cursor _cursor = DBUtil.query(CategoryDao_Impl.this.database, _statement, false, null);
                try {
                    // Column indices are looked up by name once, before the row loop.
                    // getColumnIndexOrThrow fails fast if the result lacks a column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfCategoryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_language");
                    final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_name");
                    final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
                    final int _cursorIndexOfComponentParams = CursorUtil.getColumnIndexOrThrow(_cursor, "component_params");
                    // Presized to the row count; no matching rows give an empty list rather than
                    // null.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        final Long _tmpId;
                        // A NULL id maps to a null Long, which is why _tmpId is boxed instead of a
                        // primitive long.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpGroup;
                        _tmpGroup = _cursor.getString(_cursorIndexOfGroupName);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        final String _tmpCategoryLanguage;
                        if (_cursor.isNull(_cursorIndexOfCategoryLanguage)) {
                            _tmpCategoryLanguage = null;
                        } else {
                            _tmpCategoryLanguage = _cursor.getString(_cursorIndexOfCategoryLanguage);
                        }
                        final String _tmpSubcategoryName;
                        _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                        final String _tmpComponentType;
                        _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
                        final String _tmpComponentParams;
                        _tmpComponentParams = _cursor.getString(_cursorIndexOfComponentParams);
                        _item = new CategoryEntity(_tmpId, _tmpGroup, _tmpCategoryName, _tmpCategoryLanguage, _tmpSubcategoryName, _tmpComponentType, _tmpComponentParams);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a mapping exception does not leak the cursor; the
                    // statement itself stays with the Callable.
                    _cursor.close();
                }
            }

            protected void finalize() {
                // Released in finalize rather than after call, because each new subscription runs
                // call again with the same bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public List<CategoryEntity> getAll() {
        final String _sql = "SELECT * FROM category";
        // The argument count is 0 because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCategoryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_language");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_name");
            final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
            final int _cursorIndexOfComponentParams = CursorUtil.getColumnIndexOrThrow(_cursor, "component_params");
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryEntity _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroupName);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpCategoryLanguage;
                if (_cursor.isNull(_cursorIndexOfCategoryLanguage)) {
                    _tmpCategoryLanguage = null;
                } else {
                    _tmpCategoryLanguage = _cursor.getString(_cursorIndexOfCategoryLanguage);
                }
                final String _tmpSubcategoryName;
                _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                final String _tmpComponentType;
                _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
                final String _tmpComponentParams;
                _tmpComponentParams = _cursor.getString(_cursorIndexOfComponentParams);
                _item = new CategoryEntity(_tmpId, _tmpGroup, _tmpCategoryName, _tmpCategoryLanguage, _tmpSubcategoryName, _tmpComponentType, _tmpComponentParams);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled statement are freed in finally, so an exception while
            // mapping still returns them.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM category";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even on an empty table, so an empty table reads 0 from that
            // row. The else branch covers a cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CategoryEntity getByLink(final String link) {
        // Joins each category to its links and keeps rows whose link ends with the argument. '%'
        // || ? builds a LIKE pattern with a leading wildcard, so "news" matches a stored
        // "/club/news". A % or _ inside the argument also acts as a wildcard.
        final String _sql = "SELECT * FROM category c INNER JOIN category_link cl ON c.id == cl.category_id WHERE link LIKE '%' || ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, link);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCategoryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_language");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory_name");
            final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
            final int _cursorIndexOfComponentParams = CursorUtil.getColumnIndexOrThrow(_cursor, "component_params");
            final CategoryEntity _result;
            // Only the first matching row is mapped, and later matches are ignored. No match
            // returns null.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroupName);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                final String _tmpCategoryLanguage;
                if (_cursor.isNull(_cursorIndexOfCategoryLanguage)) {
                    _tmpCategoryLanguage = null;
                } else {
                    _tmpCategoryLanguage = _cursor.getString(_cursorIndexOfCategoryLanguage);
                }
                final String _tmpSubcategoryName;
                _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                final String _tmpComponentType;
                _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
                final String _tmpComponentParams;
                _tmpComponentParams = _cursor.getString(_cursorIndexOfComponentParams);
                _result = new CategoryEntity(_tmpId, _tmpGroup, _tmpCategoryName, _tmpCategoryLanguage, _tmpSubcategoryName, _tmpComponentType, _tmpComponentParams);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
