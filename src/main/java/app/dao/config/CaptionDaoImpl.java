/*
 * Implements the caption DAO by handing each operation to CoroutinesRoom.execute, with the
 * completion argument passed through as the coroutine continuation. The insert and delete go
 * through callables that use the database together with this class's insertionAdapter and
 * deleteStatement, both created once per DAO. The lookup builds a bound query and hands it to
 * CaptionByCultureQuery. Each method returns whatever CoroutinesRoom.execute returns.
 */
package app.dao.config;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

import app.repository.GetSavedCaptions;
import app.repository.SaveCaptionsAction;

public final class CaptionDaoImpl implements CaptionDao {
    public final GalroTroLocalDatabase_Impl database;

    public final CaptionInsertionAdapter insertionAdapter;

    public final CaptionDeleteStatement deleteStatement;

    public CaptionDaoImpl(GalroTroLocalDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new CaptionInsertionAdapter(database);
        this.deleteStatement = new CaptionDeleteStatement(database);
    }

    @Override
    public Object deleteCaptionByCulture(String selectedCultureTag, SaveCaptionsAction completion) {
        // The true argument marks this as transactional work for CoroutinesRoom. The callable
        // captures the tag to delete.
        return CoroutinesRoom.execute(this.database, true, new CaptionDeleteCallable(this, selectedCultureTag), completion);
    }

    @Override
    public Object insertCaption(CaptionEntity caption, SaveCaptionsAction completion) {
        return CoroutinesRoom.execute(this.database, true, new CaptionInsertCallable(this, caption), completion);
    }

    @Override
    public Object getCaptionByCulture(String selectedCultureTag, GetSavedCaptions completion) {
        // The second argument reserves one bind slot for the single ? placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM seat_geek_captions WHERE culture_tag = ?", 1);
        // A null tag is bound as SQL NULL. In SQL, NULL = NULL is not true, so the query matches
        // no row and the callable returns null.
        if (selectedCultureTag == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, selectedCultureTag);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false argument means no transaction is used for this read. The cancellation signal
        // lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, signal, new CaptionByCultureQuery(this, query), completion);
    }
}
