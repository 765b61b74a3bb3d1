/*
 * Reads the stored SDK configuration through the query that ConfigDaoImpl.getConfig supplies. It
 * maps the first cursor row into an SdkConfigurationEntity, or returns null when the table is
 * empty. The cursor is read directly, and both the cursor and the pooled query are released when
 * call() finishes, so each instance is run once.
 */
package app.dao.config;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ConfigQueryCallable implements Callable {
    public final ConfigDaoImpl dao;

    public final RoomSQLiteQuery query;

    public ConfigQueryCallable(ConfigDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        SdkConfigurationEntity configEntity = null;
        // The false argument tells DBUtil not to copy the cursor into memory, and no cancellation
        // signal is passed at this level.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up by name. A missing column throws here, and the finally block
            // still runs.
            int primaryKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primary_key");
            int baseHexColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base_hex_color");
            int hideTicketBarcodeUntilColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_barcode_until");
            int isDeviceBindingEnabledColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_device_binding_enabled");
            // Only the first row is read; an empty table yields null.
            if (cursor.moveToFirst()) {
                // The key is read without a NULL check; the two text columns that follow are
                // checked for NULL first.
                int primaryKey = cursor.getInt(primaryKeyColumnIndex);
                String baseHexColor;
                if (cursor.isNull(baseHexColorColumnIndex)) {
                    baseHexColor = null;
                } else {
                    baseHexColor = cursor.getString(baseHexColorColumnIndex);
                }
                String hideTicketBarcodeUntil;
                if (cursor.isNull(hideTicketBarcodeUntilColumnIndex)) {
                    hideTicketBarcodeUntil = null;
                } else {
                    hideTicketBarcodeUntil = cursor.getString(hideTicketBarcodeUntilColumnIndex);
                }
                // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives
                // false, matching how the insertion adapter writes the flag.
                boolean isDeviceBindingEnabled = cursor.getInt(isDeviceBindingEnabledColumnIndex) != 0;
                configEntity = new SdkConfigurationEntity(primaryKey, baseHexColor, hideTicketBarcodeUntil,
                        isDeviceBindingEnabled);
            }
            // This return runs the finally block before the value reaches CoroutinesRoom.
            return configEntity;
        } finally {
            cursor.close();
            // release() returns the query to Room's pool, so this callable cannot use it again.
            this.query.release();
        }
    }
}
