/*
 * Binds the ticket queries to the shared database object. An insertion adapter and two delete
 * statements are compiled once in init and reused. The adapter maps all 27 entity properties onto
 * positional parameters, and the deletes remove one event's tickets or the whole table. Each write
 * acquires its statement, runs it in a transaction that rolls back on error, then releases it. The
 * event read borrows a pooled query and runs without a transaction through CoroutinesRoom. It
 * rebuilds each row into a TicketEntity, turning 0/1 integers back into booleans and SQL NULL into
 * null strings.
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
public class TicketDao_Impl(
  @JvmField internal val __db: GalroTroLocalDatabase_Impl
) : TicketDao {
  /**
   * Holds the compiled INSERT OR REPLACE text; each insert binds one entity through bind below.
   */
  @JvmField internal val __insertionAdapterOfTicketEntity: EntityInsertionAdapter<TicketEntity>

  /**
   * Reused delete scoped to one event_id; every acquire must be paired with a release.
   */
  @JvmField internal val __preparedStmtOfDeleteByEventId: SharedSQLiteStatement

  /**
   * Reused delete with no WHERE clause, so it clears every ticket row.
   */
  @JvmField internal val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    // One adapter instance serves every insertTicket call, acquiring and releasing its own
    // compiled statement around each insert.
    this.__insertionAdapterOfTicketEntity = object : EntityInsertionAdapter<TicketEntity>(__db) {
      // A primary key of 0 lets SQLite assign a new one
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `seat_geek_tickets` (`primaryKey`,`id`,`event_id`,`entrance`,`section`,`row`,`seat`,`owner_name`,`owner_crm_id`,`price_type`,`tariff`,`price`,`barcode`,`nfc`,`is_for_resale`,`is_distributed`,`can_be_forwarded`,`can_be_put_on_resale`,`can_be_donated`,`can_be_distributed`,`seat_type_title`,`seat_type_image_url`,`event_background`,`price_type_colour`,`sponsors_logos`,`is_accessible`,`is_nfc_only`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are positional: index n matches the n-th column named in the insert text, from
      // 1 for primaryKey to 27 for is_nfc_only. Adding a column means updating the insert text,
      // this method and the read mapping together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TicketEntity) {
        // Example: a primaryKey of 12 conflicts with an existing row 12, which INSERT OR REPLACE
        // deletes before inserting this one.
        statement.bindLong(1, entity.primaryKey.toLong())
        statement.bindString(2, entity.id)
        statement.bindString(3, entity.eventId)
        statement.bindString(4, entity.entrance)
        statement.bindString(5, entity.section)
        statement.bindString(6, entity.row)
        statement.bindString(7, entity.seat)
        statement.bindString(8, entity.ownerName)
        statement.bindString(9, entity.ownerCrmId)
        statement.bindString(10, entity.priceType)
        statement.bindString(11, entity.tariff)
        statement.bindString(12, entity.price)
        // Nullable columns bind an explicit SQL NULL, since bindString rejects null.
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpBarcode)
        }
        val _tmpNfc: String? = entity.nfc
        if (_tmpNfc == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpNfc)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The read path turns
        // them back with != 0.
        val _tmp: Int = if (entity.isForResale) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDistributed) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.canBeForwarded) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.canBePutOnResale) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.canBeDonated) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.canBeDistributed) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        val _tmpSeatTypeTitle: String? = entity.seatTypeTitle
        if (_tmpSeatTypeTitle == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpSeatTypeTitle)
        }
        val _tmpSeatTypeImageUrl: String? = entity.seatTypeImageUrl
        if (_tmpSeatTypeImageUrl == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpSeatTypeImageUrl)
        }
        val _tmpEventBackground: String? = entity.eventBackground
        if (_tmpEventBackground == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpEventBackground)
        }
        val _tmpPriceTypeColour: String? = entity.priceTypeColour
        if (_tmpPriceTypeColour == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, _tmpPriceTypeColour)
        }
        val _tmpSponsorsLogos: String? = entity.sponsorsLogos
        if (_tmpSponsorsLogos == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpSponsorsLogos)
        }
        // These two flags come after the nullable text columns, at indexes 26 and 27, matching the
        // end of the column list.
        val _tmp_6: Int = if (entity.isAccessible) 1 else 0
        statement.bindLong(26, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isNfcOnly) 1 else 0
        statement.bindLong(27, _tmp_7.toLong())
      }
    }
    this.__preparedStmtOfDeleteByEventId = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM seat_geek_tickets WHERE event_id = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM seat_geek_tickets"
    }
  }

  /**
   * Runs the single-row insert inside its own transaction. An exception from bind or insert skips
   * the success mark, so endTransaction rolls the write back.
   */
  public override suspend fun insertTicket(ticket: TicketEntity) = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The transaction is opened here, so the adapter's insert and the commit happen as one unit.
      __db.beginTransaction()
      try {
        __insertionAdapterOfTicketEntity.insert(ticket)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every ticket of one event in one statement. An event id with no tickets changes
   * nothing and still completes normally.
   */
  public override suspend fun deleteByEventId(eventId: String) = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByEventId.acquire()
      var _argIndex: Int = 1
      if (eventId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, eventId)
      }
      // The release sits in the outer finally, so the shared statement goes back whether the
      // delete commits or throws; otherwise later calls could not reuse it.
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows removed, which this method discards.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByEventId.release(_stmt)
      }
    }
  })

  /**
   * Same pattern as the event-scoped delete, except nothing is bound because the statement has no
   * parameters.
   */
  public override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Reads all tickets for one event into a new list; no matching rows yields an empty list.
   */
  public override suspend fun getTicketsByEventId(eventId: String): List<TicketEntity> {
    val _sql: String = "SELECT * FROM seat_geek_tickets WHERE event_id = ?"
    // Borrows a pooled query with one argument slot for event_id. It goes back to the pool after
    // the cursor closes in the finally below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (eventId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, eventId)
    }
    // The signal is handed to CoroutinesRoom so that cancelling the awaiting coroutine cancels it.
    // Its type allows null where no signal can be created.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Passing false means a plain read with no transaction opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<TicketEntity>> {
      public override fun call(): List<TicketEntity> {
        // Passing false and null means the cursor is used as returned and no cancellation signal
        // reaches the query itself.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Each index is resolved by column name once, before the loop, so SELECT * may return
          // columns in any order. A column missing from the table makes getColumnIndexOrThrow
          // throw rather than read a wrong slot.
          val _cursorIndexOfPrimaryKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey")
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEventId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id")
          val _cursorIndexOfEntrance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance")
          val _cursorIndexOfSection: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "section")
          val _cursorIndexOfRow: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "row")
          val _cursorIndexOfSeat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seat")
          val _cursorIndexOfOwnerName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name")
          val _cursorIndexOfOwnerCrmId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_crm_id")
          val _cursorIndexOfPriceType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type")
          val _cursorIndexOfTariff: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff")
          val _cursorIndexOfPrice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfBarcode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfNfc: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc")
          val _cursorIndexOfIsForResale: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_for_resale")
          val _cursorIndexOfIsDistributed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_distributed")
          val _cursorIndexOfCanBeForwarded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_forwarded")
          val _cursorIndexOfCanBePutOnResale: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_put_on_resale")
          val _cursorIndexOfCanBeDonated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_donated")
          val _cursorIndexOfCanBeDistributed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_distributed")
          val _cursorIndexOfSeatTypeTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_type_title")
          val _cursorIndexOfSeatTypeImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_type_image_url")
          val _cursorIndexOfEventBackground: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "event_background")
          val _cursorIndexOfPriceTypeColour: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "price_type_colour")
          val _cursorIndexOfSponsorsLogos: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsors_logos")
          val _cursorIndexOfIsAccessible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_accessible")
          val _cursorIndexOfIsNfcOnly: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nfc_only")
          val _result: MutableList<TicketEntity> = mutableListOf()
          // Builds one TicketEntity per row in the order the cursor returns them; the query has no
          // ORDER BY.
          while (_cursor.moveToNext()) {
            val _item: TicketEntity
            val _tmpPrimaryKey: Int
            // Non-null fields are read directly with getString and getInt. Only the nullable
            // fields get an isNull check, so these rely on their columns never holding NULL.
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpEventId: String
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId)
            val _tmpEntrance: String
            _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance)
            val _tmpSection: String
            _tmpSection = _cursor.getString(_cursorIndexOfSection)
            val _tmpRow: String
            _tmpRow = _cursor.getString(_cursorIndexOfRow)
            val _tmpSeat: String
            _tmpSeat = _cursor.getString(_cursorIndexOfSeat)
            val _tmpOwnerName: String
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName)
            val _tmpOwnerCrmId: String
            _tmpOwnerCrmId = _cursor.getString(_cursorIndexOfOwnerCrmId)
            val _tmpPriceType: String
            _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType)
            val _tmpTariff: String
            _tmpTariff = _cursor.getString(_cursorIndexOfTariff)
            val _tmpPrice: String
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
            // Nullable text is checked with isNull first, so a stored NULL comes back as null
            // rather than being read as text.
            val _tmpBarcode: String?
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
            }
            val _tmpNfc: String?
            if (_cursor.isNull(_cursorIndexOfNfc)) {
              _tmpNfc = null
            } else {
              _tmpNfc = _cursor.getString(_cursorIndexOfNfc)
            }
            val _tmpIsForResale: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsForResale)
            // Any nonzero integer reads as true: a stored 1 or 2 gives true, and only 0 gives
            // false.
            _tmpIsForResale = _tmp != 0
            val _tmpIsDistributed: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDistributed)
            _tmpIsDistributed = _tmp_1 != 0
            val _tmpCanBeForwarded: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeForwarded)
            _tmpCanBeForwarded = _tmp_2 != 0
            val _tmpCanBePutOnResale: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanBePutOnResale)
            _tmpCanBePutOnResale = _tmp_3 != 0
            val _tmpCanBeDonated: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeDonated)
            _tmpCanBeDonated = _tmp_4 != 0
            val _tmpCanBeDistributed: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanBeDistributed)
            _tmpCanBeDistributed = _tmp_5 != 0
            // The seat-type, background, colour and logo fields use the same null check, since any
            // of them may be absent in a row.
            val _tmpSeatTypeTitle: String?
            if (_cursor.isNull(_cursorIndexOfSeatTypeTitle)) {
              _tmpSeatTypeTitle = null
            } else {
              _tmpSeatTypeTitle = _cursor.getString(_cursorIndexOfSeatTypeTitle)
            }
            val _tmpSeatTypeImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfSeatTypeImageUrl)) {
              _tmpSeatTypeImageUrl = null
            } else {
              _tmpSeatTypeImageUrl = _cursor.getString(_cursorIndexOfSeatTypeImageUrl)
            }
            val _tmpEventBackground: String?
            if (_cursor.isNull(_cursorIndexOfEventBackground)) {
              _tmpEventBackground = null
            } else {
              _tmpEventBackground = _cursor.getString(_cursorIndexOfEventBackground)
            }
            val _tmpPriceTypeColour: String?
            if (_cursor.isNull(_cursorIndexOfPriceTypeColour)) {
              _tmpPriceTypeColour = null
            } else {
              _tmpPriceTypeColour = _cursor.getString(_cursorIndexOfPriceTypeColour)
            }
            val _tmpSponsorsLogos: String?
            if (_cursor.isNull(_cursorIndexOfSponsorsLogos)) {
              _tmpSponsorsLogos = null
            } else {
              _tmpSponsorsLogos = _cursor.getString(_cursorIndexOfSponsorsLogos)
            }
            // The accessibility and NFC-only flags use the same 0/1 decoding as the resale flags
            // above.
            val _tmpIsAccessible: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAccessible)
            _tmpIsAccessible = _tmp_6 != 0
            val _tmpIsNfcOnly: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsNfcOnly)
            _tmpIsNfcOnly = _tmp_7 != 0
            // Arguments are positional and must follow the TicketEntity constructor order exactly.
            // Swapping two fields of the same type, such as section and row, would still compile
            // but mix up the data.
            _item = TicketEntity(_tmpPrimaryKey,_tmpId,_tmpEventId,_tmpEntrance,_tmpSection,_tmpRow,_tmpSeat,_tmpOwnerName,_tmpOwnerCrmId,_tmpPriceType,_tmpTariff,_tmpPrice,_tmpBarcode,_tmpNfc,_tmpIsForResale,_tmpIsDistributed,_tmpCanBeForwarded,_tmpCanBePutOnResale,_tmpCanBeDonated,_tmpCanBeDistributed,_tmpSeatTypeTitle,_tmpSeatTypeImageUrl,_tmpEventBackground,_tmpPriceTypeColour,_tmpSponsorsLogos,_tmpIsAccessible,_tmpIsNfcOnly)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, and both happen even if
          // mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
