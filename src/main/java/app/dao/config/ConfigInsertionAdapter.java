/*
 * Tells Room how to write an SdkConfigurationEntity: createQuery supplies the INSERT text, and
 * bind fills its four placeholders from one entity.
 */
package app.dao.config;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class ConfigInsertionAdapter extends EntityInsertionAdapter<SdkConfigurationEntity> {
    public ConfigInsertionAdapter(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    // A primary key of 0 is bound as NULL so the row id is generated.
    @Override
    public String createQuery() {
        // OR ABORT means an insert that hits an existing primary key fails with a constraint error
        // instead of replacing that row.
        return "INSERT OR ABORT INTO `seat_geek_config` (`primary_key`,`base_hex_color`,`hide_barcode_until`,`is_device_binding_enabled`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SdkConfigurationEntity value) {
        SdkConfigurationEntity entity = (SdkConfigurationEntity) value;
        // Placeholder numbers follow the column list: 1 is the key, 2 the colour, 3 the barcode
        // value and 4 the binding flag.
        statement.bindLong(1, entity.primaryKey);
        if (entity.baseHexColor == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.baseHexColor);
        }
        if (entity.hideTicketBarcodeUntil == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.hideTicketBarcodeUntil);
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. The reader turns it
        // back with a != 0 check.
        statement.bindLong(4, entity.isDeviceBindingEnabled ? (long) 1 : (long) 0);
    }
}
