/*
 * Provides the INSERT statement and the parameter binding that Room's EntityInsertionAdapter uses
 * to store one TicketEntity as a row of the tickets table. TicketInsertCallable calls insert on
 * the DAO's adapter, which binds the entity through bind and runs the statement. Its 27 columns
 * line up one to one with the columns QueryTicketsCallable reads back by name.
 */
package app.dao.caption;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrotro.emea.sdk.data.local.GalroTroLocalDatabase_Impl;

public final class TicketInsertionAdapter extends EntityInsertionAdapter<TicketEntity> {
    public TicketInsertionAdapter(GalroTroLocalDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT means a row that breaks a constraint, such as a duplicate primary key,
        // makes the statement throw and leaves existing rows untouched; inside
        // TicketInsertCallable the transaction then rolls back. nullif(?, 0) turns a primary key
        // of 0 into NULL so the database can choose the key.
        return "INSERT OR ABORT INTO `seat_geek_tickets` (`primary_key`,`id`,`event_id`,`entrance_name`,`section_name`,`row_name`,`seat_name`,`owner_name`,`owner_crm_id`,`price_type_name`,`tariff_name`,`price`,`barcode`,`nfc`,`isForResale`,`isDistributed`,`canBeForwarded`,`canBePutOnResale`,`canBeDonated`,`canBeDistributed`,`seatTypeTitle`,`seatTypeImageUrl`,`eventBackground`,`priceTypeColour`,`sponsorsLogos`,`isSeatAccessible`,`isNfcOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TicketEntity entity) {
        // Placeholder numbers are 1-based and must match the column order in createQuery. A new
        // column means adding it to the SQL, shifting every later index here, and reading it in
        // QueryTicketsCallable.
        statement.bindLong(1, entity.getPrimaryKey());
        String id = entity.getId();
        // Each nullable string goes through bindNull when absent, because bindString does not
        // accept null; every text column below repeats this pattern.
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }

        String eventId = entity.getEventId();
        if (eventId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, eventId);
        }

        String entrance = entity.getEntrance();
        if (entrance == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entrance);
        }

        String section = entity.getSection();
        if (section == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, section);
        }

        String row = entity.getRow();
        if (row == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, row);
        }

        String seat = entity.getSeat();
        if (seat == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, seat);
        }

        String ownerName = entity.getOwnerName();
        if (ownerName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, ownerName);
        }

        String ownerCrmId = entity.getOwnerCrmId();
        if (ownerCrmId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, ownerCrmId);
        }

        String priceType = entity.getPriceType();
        if (priceType == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, priceType);
        }

        String tariff = entity.getTariff();
        if (tariff == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, tariff);
        }

        // The price is bound as text, so the database stores the exact string the entity holds.
        String price = entity.getPrice();
        if (price == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, price);
        }

        String barcode = entity.getBarcode();
        if (barcode == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, barcode);
        }

        String nfc = entity.getNfc();
        if (nfc == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, nfc);
        }

        // Indexes 15 to 20 take the six flags in the column-list order, each stored as 1 for true
        // and 0 for false.
        statement.bindLong(15, (long)(entity.isForResale() ? 1 : 0));
        statement.bindLong(16, (long)(entity.isDistributed() ? 1 : 0));
        statement.bindLong(17, (long)(entity.getCanBeForwarded() ? 1 : 0));
        statement.bindLong(18, (long)(entity.getCanBePutOnResale() ? 1 : 0));
        statement.bindLong(19, (long)(entity.getCanBeDonated() ? 1 : 0));
        statement.bindLong(20, (long)(entity.getCanBeDistributed() ? 1 : 0));
        // Indexes 21 to 25 carry the five nullable strings from seatTypeTitle through
        // sponsorsLogos.
        String seatTypeTitle = entity.getSeatTypeTitle();
        if (seatTypeTitle == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, seatTypeTitle);
        }

        String seatTypeImageUrl = entity.getSeatTypeImageUrl();
        if (seatTypeImageUrl == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, seatTypeImageUrl);
        }

        String eventBackground = entity.getEventBackground();
        if (eventBackground == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, eventBackground);
        }

        String priceTypeColour = entity.getPriceTypeColour();
        if (priceTypeColour == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, priceTypeColour);
        }

        String sponsorsLogos = entity.getSponsorsLogos();
        if (sponsorsLogos == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, sponsorsLogos);
        }

        // isAccessible fills the isSeatAccessible column, the one flag whose getter name differs
        // from its column name.
        statement.bindLong(26, (long)(entity.isAccessible() ? 1 : 0));
        statement.bindLong(27, (long)(entity.isNfcOnly() ? 1 : 0));
    }
}
