/*
 * Declares the Room database holding SDK configuration, tickets, captions, ticket custom fields
 * and events, plus an unbroken chain of Migration objects covering versions 1 through 13. Room
 * generates the concrete class and the DAO accessors, and callers get DAOs from an instance and
 * query through them. Given these migrations, Room links the installed version to 13 and runs each
 * step in ascending order, so a version-9 database runs 9→10, 10→11, 11→12 and 12→13. Afterwards
 * Room compares the tables with the entity classes, so each step's SQL must yield exactly the
 * columns, types and nullability those entities declare.
 */
package com.galrotro.emea.sdk.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.config.CaptionDao
import app.dao.caption.CustomFieldDao
import app.dao.config.ConfigDao
import app.dao.ticket.EventDao
import app.dao.caption.TicketDao
import app.dao.caption.CustomFieldEntity as GalroTroTicketCustomFieldEntity
import app.dao.caption.TicketEntity as GalroTroResaleTicketsEntity
import app.dao.config.CaptionEntity as GalroTroCaptionsEntity
import app.dao.config.SdkConfigurationEntity as GalroTroConfigEntity
import app.dao.ticket.EventEntity as GalroTroEventEntity

/**
 * Version 13 must equal the end version of the newest migration. Raising it without a matching
 * Migration leaves Room with no upgrade path, and opening fails unless a destructive fallback is
 * configured. With exportSchema set, Room writes each version's schema as JSON at build time when
 * a schema location is configured.
 */
@Database(
    entities = [
        GalroTroConfigEntity::class,
        GalroTroResaleTicketsEntity::class,
        GalroTroCaptionsEntity::class,
        GalroTroTicketCustomFieldEntity::class,
        GalroTroEventEntity::class,
    ],
    version = 13,
    exportSchema = true
)
/**
 * Room generates the subclass that implements these abstract DAO accessors.
 */
internal abstract class GalroTroLocalDatabase : RoomDatabase() {
    abstract fun configDao(): ConfigDao
    /**
     * resaleDao returns TicketDao and ticketDao returns EventDao, so the accessor names differ
     * from the DAO types they hand out; pick an accessor by its return type.
     */
    abstract fun resaleDao(): TicketDao
    abstract fun captionDao(): CaptionDao
    abstract fun customFieldDao(): CustomFieldDao
    abstract fun ticketDao(): EventDao

    /**
     * Each Migration covers exactly one version step and only issues SQL. Room chooses which ones
     * run from their start and end numbers, not from their property names.
     */
    companion object {
        /**
         * Adds the config table with an auto-incrementing key and two nullable text columns; IF
         * NOT EXISTS turns the statement into a no-op instead of an error when the table is
         * already present.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create the new table
                db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_config` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base_hex_color` TEXT, `hide_barcode_until` TEXT)")
            }
        }
        /**
         * SQLite only accepts a NOT NULL column in ALTER TABLE when it has a non-null default, and
         * every existing ticket row takes that default. Here it is 1, so tickets stored before
         * version 3 get 1, while the later ticket flags below start at 0.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'canBeForwarded' INTEGER NOT NULL DEFAULT 1"
                )
            }
        }
        /**
         * SQLite's ALTER TABLE adds one column per statement, so each of the five flags needs its
         * own execSQL call; existing rows get 0 for all five.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'isForResale' INTEGER NOT NULL DEFAULT 0;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'canBePutOnResale' INTEGER NOT NULL DEFAULT 0;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'canBeDonated' INTEGER NOT NULL DEFAULT 0;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'isDistributed' INTEGER NOT NULL DEFAULT 0;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'canBeDistributed' INTEGER NOT NULL DEFAULT 0;"
                )
            }
        }
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'isSeatAccessible' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
        /**
         * This is the only step that alters the config table after it is created. It adds the
         * device-binding flag, set to 0 for any existing config row.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_config' ADD COLUMN 'is_device_binding_enabled' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
        /**
         * Nullable columns need no real default, so DEFAULT NULL leaves every existing ticket with
         * null in both. The backing entity fields must be nullable for Room's schema check to
         * pass.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'seatTypeTitle' TEXT DEFAULT NULL;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'seatTypeImageUrl' TEXT DEFAULT NULL;"
                )
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'sponsorsLogos' TEXT DEFAULT NULL;"
                )
            }
        }
        /**
         * Creates the captions table with every text column NOT NULL and no default. That works
         * only because the table is new and empty, and any later insert must supply all of them.
         * The embedded newlines and indentation are only whitespace to SQLite.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `seat_geek_captions` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "                    `culture_tag` TEXT NOT NULL, \n" +
                        "                    `authorise_header` TEXT NOT NULL, \n" +
                        "                    'authorise_body' TEXT NOT NULL, \n" +
                        "                    'authorise_acceptance' TEXT NOT NULL, \n" +
                        "                    'authorise_confirm' TEXT NOT NULL, \n" +
                        "                    'authorise_no_thanks' TEXT NOT NULL, \n" +
                        "                    'not_authorised_header' TEXT NOT NULL, \n" +
                        "                    'not_authorised_body' TEXT NOT NULL, \n" +
                        "                    'error_header' TEXT NOT NULL, \n" +
                        "                    'error_body' TEXT NOT NULL, \n" +
                        "                    'error_refresh' TEXT NOT NULL, \n" +
                        "                    'my_tickets_header' TEXT NOT NULL, \n" +
                        "                    'my_tickets_none_header' TEXT NOT NULL, \n" +
                        "                    'my_tickets_none_body' TEXT NOT NULL, \n" +
                        "                    'my_tickets_none_buy' TEXT NOT NULL, \n" +
                        "                    'my_tickets_up_next' TEXT NOT NULL, \n" +
                        "                    'my_tickets_view_past_tickets' TEXT NOT NULL, \n" +
                        "                    'my_tickets_past_tickets' TEXT NOT NULL, \n" +
                        "                    'event_downloaded' TEXT NOT NULL, \n" +
                        "                    'event_available' TEXT NOT NULL, \n" +
                        "                    `event_ticket_owner` TEXT NOT NULL,\n" +
                        "                    `event_entrance` TEXT NOT NULL,\n" +
                        "                    `event_section` TEXT NOT NULL,\n" +
                        "                    `event_row` TEXT NOT NULL,\n" +
                        "                    `event_seat` TEXT NOT NULL,\n" +
                        "                    `event_forward` TEXT NOT NULL,\n" +
                        "                    `event_resell` TEXT NOT NULL,\n" +
                        "                    `event_donate` TEXT NOT NULL,\n" +
                        "                    `event_distribute` TEXT NOT NULL,\n" +
                        "                    `event_sponsors` TEXT NOT NULL,\n" +
                        "                    `event_expanded_tariff` TEXT NOT NULL,\n" +
                        "                    `event_expanded_price` TEXT NOT NULL,\n" +
                        "                    `resale_requested` TEXT NOT NULL,\n" +
                        "                    `resale_withdraw` TEXT NOT NULL,\n" +
                        "                    `resale_withdraw_header` TEXT NOT NULL,\n" +
                        "                    `resale_withdraw_body` TEXT NOT NULL,\n" +
                        "                    `resale_withdraw_cancel` TEXT NOT NULL,\n" +
                        "                    `resale_withdraw_confirm` TEXT NOT NULL,\n" +
                        "                    `distributed` TEXT NOT NULL,\n" +
                        "                    `distributed_recall` TEXT NOT NULL,\n" +
                        "                    `distributed_recall_header` TEXT NOT NULL,\n" +
                        "                    `distributed_recall_body` TEXT NOT NULL,\n" +
                        "                    `distributed_recall_cancel` TEXT NOT NULL,\n" +
                        "                    `distributed_recall_confirm` TEXT NOT NULL )"
                )
            }
        }
        /**
         * Adds eight caption columns, each NOT NULL with a declared default so caption rows stored
         * before version 10 satisfy the constraint. Each column needs its own ALTER TABLE
         * statement.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'event_no_tickets' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'event_one_tickets' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'event_other_tickets' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'tickets_section' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'tickets_row' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'tickets_seat' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'resale_withdraw_error' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'distributed_recall_error' TEXT NOT NULL DEFAULT '';"
                )
            }
        }
        /**
         * Adds two more caption columns under the same NOT NULL-with-default rule as the previous
         * step.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'resale_withdraw_body_null' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'distributed_recall_body_null' TEXT NOT NULL DEFAULT '';"
                )
            }
        }
        /**
         * Touches three tables in one step: two caption columns, a new custom-fields table and two
         * nullable ticket columns. The framework runs the upgrade inside a transaction, so if any
         * statement fails the whole upgrade rolls back and the stored version stays unchanged.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'event_expanded_ticket_owner' TEXT NOT NULL DEFAULT '';"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_captions' ADD COLUMN 'event_expanded_entrance' TEXT NOT NULL DEFAULT '';"
                )
                // Custom fields point at a ticket only through the text ticket_id column. No
                // foreign key is declared, so SQLite neither checks that link nor deletes fields
                // when their ticket row goes away.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `seat_geek_tickets_custom_fields` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                        "                    `ticket_id` TEXT NOT NULL, \n" +
                        "                    `field_title` TEXT NOT NULL, \n" +
                        "                    `field_value` TEXT NOT NULL )"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'eventBackground' TEXT DEFAULT NULL;"
                )
                db.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'priceTypeColour' TEXT DEFAULT NULL;"
                )
            }
        }

        /**
         * This newest step ends at the version declared in the annotation. It adds a nullable nfc
         * text column and an isNfcOnly flag that is 0 for every ticket stored before version 13.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'nfc' TEXT DEFAULT NULL;"
                )
                database.execSQL(
                    "ALTER TABLE 'seat_geek_tickets' ADD COLUMN 'isNfcOnly' INTEGER NOT NULL DEFAULT 0;"
                )
            }
        }
    }
}
