/*
 * Supplies the SQL and the parameter binding that Room's EntityInsertionAdapter uses to write one
 * CustomFieldEntity as a row of the custom-fields table. Its four columns match those
 * QueryCustomFieldsCallable reads back by name.
 */
package app.dao.caption;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class CustomFieldInsertionAdapter extends EntityInsertionAdapter<CustomFieldEntity> {
    public CustomFieldInsertionAdapter(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement with an exception
        // instead of replacing a row; nullif turns a primary key of 0 into NULL so the database
        // can pick the key.
        return "INSERT OR ABORT INTO `seat_geek_tickets_custom_fields` (`primary_key`,`ticket_id`,`field_title`,`field_value`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CustomFieldEntity entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, so the two
        // must change together.
        statement.bindLong(1, entity.getPrimaryKey());
        String ticketId = entity.getTicketId();
        // A null string goes through bindNull because bindString does not accept null; the title
        // and value columns follow the same pattern.
        if (ticketId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ticketId);
        }

        String title = entity.getTitle();
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }

        String fieldValue = entity.getValue();
        if (fieldValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fieldValue);
        }

    }
}
