/*
 * Implements the custom-field queries against the shared database object. The insert adapter and
 * both delete statements are compiled once in init and then reused. Each write acquires its
 * statement, binds it, runs it in a transaction that rolls back on error, and releases it. The
 * read borrows a pooled query, runs without a transaction, and maps every row by column name into
 * a CustomFieldEntity.
 */
package app.dao.caption

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl
import java.util.concurrent.Callable

@Suppress("UnsafeOptInUsageError")
public class CustomFieldDao_Impl(
  @JvmField internal val __db: GalroTroLocalDatabase_Impl
) : CustomFieldDao {
  /**
   * Holds the compiled insert text and binds the four properties of one entity into it on each
   * insert.
   */
  @JvmField internal val __insertionAdapterOfCustomFieldEntity: EntityInsertionAdapter<CustomFieldEntity>

  /**
   * Shared delete-by-ticket statement. Every acquire must be followed by release, or later
   * acquires compile a fresh copy instead of reusing this one.
   */
  @JvmField internal val __preparedStmtOfDeleteByTicketId_1: SharedSQLiteStatement

  @JvmField internal val __preparedStmtOfDeleteAll_2: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfCustomFieldEntity = object :
        EntityInsertionAdapter<CustomFieldEntity>(__db) {
      // A primary key of 0 lets SQLite assign a new one
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `seat_geek_tickets_custom_fields` (`primaryKey`,`ticket_id`,`title`,`value`) VALUES (nullif(?, 0),?,?,?)"

      // Bind indexes 1 to 4 follow the column order in the insert text. Reordering one side
      // without the other would store values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CustomFieldEntity) {
        // Example: a primaryKey of 7 binds 7, so a row already stored under key 7 is deleted and
        // replaced by this one.
        statement.bindLong(1, entity.primaryKey.toLong())
        statement.bindString(2, entity.ticketId)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.value)
      }
    }
    this.__preparedStmtOfDeleteByTicketId_1 = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM seat_geek_tickets_custom_fields WHERE ticket_id = ?"
    }
    this.__preparedStmtOfDeleteAll_2 = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM seat_geek_tickets_custom_fields"
    }
  }

  /**
   * The transaction makes the insert all-or-nothing. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  public override suspend fun insertCustomField(customField: CustomFieldEntity)
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCustomFieldEntity.insert(customField)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByTicketId(ticketId: String) = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByTicketId_1.acquire()
      var _argIndex: Int = 1
      if (ticketId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, ticketId)
      }
      // The outer finally hands the statement back whether the delete commits or throws. A throw
      // also rolls back, because success is never marked.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByTicketId_1.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll_2.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll_2.release(_stmt)
      }
    }
  })

  public override suspend fun getCustomFieldsByTicketId(ticketId: String):
      List<CustomFieldEntity> {
    val _sql: String = "SELECT * FROM seat_geek_tickets_custom_fields WHERE ticket_id = ?"
    // Borrows a pooled query object with one argument slot. It returns to the pool in the finally
    // block after the cursor closes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (ticketId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, ticketId)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Passing false opens no transaction for this read. The cancellation signal is handed to
    // CoroutinesRoom, which cancels it if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<CustomFieldEntity>> {
      public override fun call(): List<CustomFieldEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of yielding -1.
          val _cursorIndexOfPrimaryKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey")
          val _cursorIndexOfTicketId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfValue: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "value")
          val _result: MutableList<CustomFieldEntity> = mutableListOf()
          // An unknown ticket id yields no rows and an empty list, never null.
          while (_cursor.moveToNext()) {
            val _item: CustomFieldEntity
            val _tmpPrimaryKey: Int
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey)
            val _tmpTicketId: String
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            _item = CustomFieldEntity(_tmpPrimaryKey,_tmpTicketId,_tmpTitle,_tmpValue)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
