/*
 * Supplies the concrete Room database for five tables: events, tickets, per-ticket custom fields,
 * SDK configuration, and localized captions. createOpenHelper builds the SQLite open helper. Its
 * delegate creates or drops the tables, keeps the identity hash in room_master_table, and checks
 * on each open that the columns on disk match the expected ones. createInvalidationTracker tells
 * Room which table names to watch for change notifications. clearAllTables empties every table in
 * one transaction and then compacts the file. The five DAO accessors each build their
 * implementation lazily, once per database instance, using double-checked locking on the volatile
 * fields.
 */
package com.galrotro.emea.sdk.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.config.CaptionDao;
import config.CaptionDao_Impl;
import app.dao.config.ConfigDao;
import config.ConfigDao_Impl;
import app.dao.ticket.EventDao;
import event.EventDao_Impl;
import app.dao.caption.CustomFieldDao;
import app.dao.caption.CustomFieldDao_Impl;
import app.dao.caption.TicketDao;
import app.dao.caption.TicketDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalroTroLocalDatabase_Impl extends GalroTroLocalDatabase {
  // Cached DAO instances, written only inside the synchronized blocks of their accessors. They are
  // volatile so that a thread reading one outside the lock sees a fully constructed object rather
  // than a partly published reference.
  public volatile EventDao_Impl _eventDao;

  public volatile TicketDao_Impl _ticketDao;

  public volatile CustomFieldDao_Impl _customFieldDao;

  public volatile ConfigDao_Impl _configDao;

  public volatile CaptionDao_Impl _captionDao;

  // Room calls this while initializing the database. The returned helper opens or creates the file
  // named in config, and the callback below decides whether to create, migrate, or validate the
  // schema.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The integer passed to the delegate is the schema version that RoomOpenHelper compares with
    // the version stored in the file. Raising it without a matching migration sends Room to its
    // migration or destructive-fallback path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      // Runs when the file has no schema yet, and again after a destructive reset. IF NOT EXISTS
      // makes each statement a no-op for a table that is already there.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the events TableInfo built in
        // onValidateSchema column for column. For example, all_day_event is declared without NOT
        // NULL here and with notNull false there; changing only one side makes validation fail on
        // the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_events` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `local_id` INTEGER NOT NULL, `event_name` TEXT, `event_date` TEXT, `event_date_utc` TEXT, `associated_date` TEXT, `formatted_date` TEXT, `name_and_date` TEXT, `event_details` TEXT, `venue_name` TEXT, `hall_name` TEXT, `show_minutes` INTEGER NOT NULL, `number_of_tickets` INTEGER NOT NULL, `image1_url` TEXT, `image2_url` TEXT, `image3_url` TEXT, `all_day_event` INTEGER, `event_type` INTEGER NOT NULL)");
        // The tickets table has 27 columns, and the validation map is sized to 27. Every boolean
        // flag such as isForResale is stored as INTEGER NOT NULL. Only barcode, nfc and the five
        // display fields after canBeDistributed may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_tickets` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `event_id` TEXT NOT NULL, `entrance_name` TEXT NOT NULL, `section_name` TEXT NOT NULL, `row_name` TEXT NOT NULL, `seat_name` TEXT NOT NULL, `owner_name` TEXT NOT NULL, `owner_crm_id` TEXT NOT NULL, `price_type_name` TEXT NOT NULL, `tariff_name` TEXT NOT NULL, `price` TEXT NOT NULL, `barcode` TEXT, `nfc` TEXT, `isForResale` INTEGER NOT NULL, `isDistributed` INTEGER NOT NULL, `canBeForwarded` INTEGER NOT NULL, `canBePutOnResale` INTEGER NOT NULL, `canBeDonated` INTEGER NOT NULL, `canBeDistributed` INTEGER NOT NULL, `seatTypeTitle` TEXT, `seatTypeImageUrl` TEXT, `eventBackground` TEXT, `priceTypeColour` TEXT, `sponsorsLogos` TEXT, `isSeatAccessible` INTEGER NOT NULL, `isNfcOnly` INTEGER NOT NULL)");
        // Custom fields link to tickets only by the ticket_id text value. No foreign key is
        // declared, so deleting a ticket row leaves its custom-field rows in place unless a DAO
        // removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_tickets_custom_fields` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` TEXT NOT NULL, `field_title` TEXT NOT NULL, `field_value` TEXT NOT NULL)");
        // Configuration table with two nullable text columns and one non-null INTEGER flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_config` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `base_hex_color` TEXT, `hide_barcode_until` TEXT, `is_device_binding_enabled` INTEGER NOT NULL)");
        // The captions table has 57 columns and all of them except the primary key are TEXT NOT
        // NULL. Inserting a row with any caption left null fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seat_geek_captions` (`primary_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `culture_tag` TEXT NOT NULL, `authorise_header` TEXT NOT NULL, `authorise_body` TEXT NOT NULL, `authorise_acceptance` TEXT NOT NULL, `authorise_confirm` TEXT NOT NULL, `authorise_no_thanks` TEXT NOT NULL, `not_authorised_header` TEXT NOT NULL, `not_authorised_body` TEXT NOT NULL, `my_tickets_header` TEXT NOT NULL, `my_tickets_none_header` TEXT NOT NULL, `my_tickets_none_body` TEXT NOT NULL, `my_tickets_none_buy` TEXT NOT NULL, `my_tickets_up_next` TEXT NOT NULL, `my_tickets_view_past_tickets` TEXT NOT NULL, `my_tickets_past_tickets` TEXT NOT NULL, `event_downloaded` TEXT NOT NULL, `event_available` TEXT NOT NULL, `event_ticket_owner` TEXT NOT NULL, `event_entrance` TEXT NOT NULL, `event_expanded_ticket_owner` TEXT NOT NULL, `event_expanded_entrance` TEXT NOT NULL, `event_section` TEXT NOT NULL, `event_row` TEXT NOT NULL, `event_seat` TEXT NOT NULL, `event_forward` TEXT NOT NULL, `event_resell` TEXT NOT NULL, `event_donate` TEXT NOT NULL, `event_distribute` TEXT NOT NULL, `event_sponsors` TEXT NOT NULL, `event_expanded_tariff` TEXT NOT NULL, `event_expanded_price` TEXT NOT NULL, `event_no_tickets` TEXT NOT NULL, `event_one_tickets` TEXT NOT NULL, `event_other_tickets` TEXT NOT NULL, `tickets_section` TEXT NOT NULL, `tickets_row` TEXT NOT NULL, `tickets_seat` TEXT NOT NULL, `resale_requested` TEXT NOT NULL, `resale_withdraw` TEXT NOT NULL, `resale_withdraw_header` TEXT NOT NULL, `resale_withdraw_body` TEXT NOT NULL, `resale_withdraw_body_null` TEXT NOT NULL, `resale_withdraw_cancel` TEXT NOT NULL, `resale_withdraw_confirm` TEXT NOT NULL, `resale_withdraw_error` TEXT NOT NULL, `distributed` TEXT NOT NULL, `distributed_recall` TEXT NOT NULL, `distributed_recall_header` TEXT NOT NULL, `distributed_recall_body` TEXT NOT NULL, `distributed_recall_body_null` TEXT NOT NULL, `distributed_recall_cancel` TEXT NOT NULL, `distributed_recall_confirm` TEXT NOT NULL, `distributed_recall_error` TEXT NOT NULL, `error_header` TEXT NOT NULL, `error_body` TEXT NOT NULL, `error_refresh` TEXT NOT NULL)");
        // room_master_table keeps the schema identity hash that RoomOpenHelper reads on later
        // opens to detect a schema that differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so rerunning createAllTables after a
        // destructive reset overwrites the stored hash instead of adding a second row. The hash
        // must equal the first hash argument given to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '861619837042f65e1451bf4568938c5e')");
      }

      // Used on a destructive migration path. It removes all five tables, but room_master_table is
      // not dropped here; its row is replaced when createAllTables runs afterwards.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `seat_geek_events`");
        db.execSQL("DROP TABLE IF EXISTS `seat_geek_tickets`");
        db.execSQL("DROP TABLE IF EXISTS `seat_geek_tickets_custom_fields`");
        db.execSQL("DROP TABLE IF EXISTS `seat_geek_config`");
        db.execSQL("DROP TABLE IF EXISTS `seat_geek_captions`");
        // mCallbacks is copied to a local before the null check and the loop, so the check and the
        // iteration see the same list. It is null when no callbacks were registered with the
        // builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called only when the file is first created. It forwards to the registered callbacks after
      // the tables exist, so their onCreate can already insert seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create, migrate or validate step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored before the invalidation tracker and the user callbacks
        // run, so anything they do through this database object reaches this connection.
        mDatabase = db;
        // Sets up the tracker's change-tracking state on this connection. Without it, observers
        // registered through the tracker would not be told about writes to the five tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. Removing Room's FTS content-sync triggers, if any exist, stops
      // them from firing on rows changed by a migration. None of the five tables here is an FTS
      // table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no FTS tables whose triggers would need to be recreated after
      // a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each table in turn by building the expected TableInfo, reading the actual one from
      // the open file with TableInfo.read, and comparing the two. The first table that differs
      // ends the check with a failure whose message names the table, the entity class, and both
      // descriptions. RoomOpenHelper raises that message as an error instead of opening a
      // mismatched schema.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity equals the column count. The events table has 19 columns, and this map
        // must list exactly the columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGalroTroEvents = new HashMap<String, TableInfo.Column>(19);
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the only key column, 0 for the rest), default value (none), and where the definition
        // came from.
        _columnsGalroTroEvents.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("event_date", new TableInfo.Column("event_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("event_date_utc", new TableInfo.Column("event_date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("associated_date", new TableInfo.Column("associated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("formatted_date", new TableInfo.Column("formatted_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("name_and_date", new TableInfo.Column("name_and_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("event_details", new TableInfo.Column("event_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("hall_name", new TableInfo.Column("hall_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("show_minutes", new TableInfo.Column("show_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("number_of_tickets", new TableInfo.Column("number_of_tickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("image1_url", new TableInfo.Column("image1_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("image2_url", new TableInfo.Column("image2_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("image3_url", new TableInfo.Column("image3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column is nullable, matching all_day_event INTEGER without NOT NULL in the CREATE
        // statement; a value that is absent is stored as NULL.
        _columnsGalroTroEvents.put("all_day_event", new TableInfo.Column("all_day_event", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroEvents.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must also have none. An index
        // added to the file only through SQL would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalroTroEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalroTroEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalroTroEvents = new TableInfo("seat_geek_events", _columnsGalroTroEvents, _foreignKeysGalroTroEvents, _indicesGalroTroEvents);
        // Reads the current columns, foreign keys and indices of the table from the open file. A
        // table that is missing shows up as a TableInfo with no columns, which does not equal the
        // expected one.
        final TableInfo _existingGalroTroEvents = TableInfo.read(db, "seat_geek_events");
        // The comparison goes column by column on name, type affinity, nullability and primary-key
        // position. For example, if seat_geek_events had lost the NOT NULL on event_type, this
        // branch returns false and the later tables are not checked.
        if (!_infoGalroTroEvents.equals(_existingGalroTroEvents)) {
          // The message shows the expected definition followed by the definition found, which is
          // how a developer tells which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "seat_geek_events(com.galrotro.emea.sdk.data.local.event.EventEntity).\n"
                  + " Expected:\n" + _infoGalroTroEvents + "\n"
                  + " Found:\n" + _existingGalroTroEvents);
        }
        // Tickets have 27 columns. The boolean flags are validated as INTEGER NOT NULL, and the
        // display strings after canBeDistributed are nullable.
        final HashMap<String, TableInfo.Column> _columnsGalroTroTickets = new HashMap<String, TableInfo.Column>(27);
        _columnsGalroTroTickets.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("entrance_name", new TableInfo.Column("entrance_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("section_name", new TableInfo.Column("section_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("row_name", new TableInfo.Column("row_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("seat_name", new TableInfo.Column("seat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("owner_crm_id", new TableInfo.Column("owner_crm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("price_type_name", new TableInfo.Column("price_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("tariff_name", new TableInfo.Column("tariff_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("nfc", new TableInfo.Column("nfc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Flags such as isForResale are stored as INTEGER and must be non-null. A NULL written
        // through raw SQL would violate the table constraint before validation is ever involved.
        _columnsGalroTroTickets.put("isForResale", new TableInfo.Column("isForResale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("isDistributed", new TableInfo.Column("isDistributed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("canBeForwarded", new TableInfo.Column("canBeForwarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("canBePutOnResale", new TableInfo.Column("canBePutOnResale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("canBeDonated", new TableInfo.Column("canBeDonated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("canBeDistributed", new TableInfo.Column("canBeDistributed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("seatTypeTitle", new TableInfo.Column("seatTypeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("seatTypeImageUrl", new TableInfo.Column("seatTypeImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("eventBackground", new TableInfo.Column("eventBackground", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("priceTypeColour", new TableInfo.Column("priceTypeColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("sponsorsLogos", new TableInfo.Column("sponsorsLogos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("isSeatAccessible", new TableInfo.Column("isSeatAccessible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTickets.put("isNfcOnly", new TableInfo.Column("isNfcOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for tickets, so lookups by event_id scan the
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalroTroTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalroTroTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalroTroTickets = new TableInfo("seat_geek_tickets", _columnsGalroTroTickets, _foreignKeysGalroTroTickets, _indicesGalroTroTickets);
        final TableInfo _existingGalroTroTickets = TableInfo.read(db, "seat_geek_tickets");
        // A mismatch in the tickets table stops validation here, so custom fields, config and
        // captions are not compared on that open.
        if (!_infoGalroTroTickets.equals(_existingGalroTroTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "seat_geek_tickets(com.galrotro.emea.sdk.data.local.ticket.TicketEntity).\n"
                  + " Expected:\n" + _infoGalroTroTickets + "\n"
                  + " Found:\n" + _existingGalroTroTickets);
        }
        // The custom-field map has four columns, all NOT NULL. A row that has no title or value
        // cannot be stored.
        final HashMap<String, TableInfo.Column> _columnsGalroTroTicketsCustomFields = new HashMap<String, TableInfo.Column>(4);
        _columnsGalroTroTicketsCustomFields.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTicketsCustomFields.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTicketsCustomFields.put("field_title", new TableInfo.Column("field_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroTicketsCustomFields.put("field_value", new TableInfo.Column("field_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalroTroTicketsCustomFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalroTroTicketsCustomFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalroTroTicketsCustomFields = new TableInfo("seat_geek_tickets_custom_fields", _columnsGalroTroTicketsCustomFields, _foreignKeysGalroTroTicketsCustomFields, _indicesGalroTroTicketsCustomFields);
        final TableInfo _existingGalroTroTicketsCustomFields = TableInfo.read(db, "seat_geek_tickets_custom_fields");
        if (!_infoGalroTroTicketsCustomFields.equals(_existingGalroTroTicketsCustomFields)) {
          // The message names the custom-field entity class so the mismatch can be traced to the
          // entity it came from.
          return new RoomOpenHelper.ValidationResult(false, "seat_geek_tickets_custom_fields(com.galrotro.emea.sdk.data.local.ticket.CustomFieldEntity).\n"
                  + " Expected:\n" + _infoGalroTroTicketsCustomFields + "\n"
                  + " Found:\n" + _existingGalroTroTicketsCustomFields);
        }
        // The config table pairs two nullable text settings with a required INTEGER flag.
        final HashMap<String, TableInfo.Column> _columnsGalroTroConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsGalroTroConfig.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroConfig.put("base_hex_color", new TableInfo.Column("base_hex_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroConfig.put("hide_barcode_until", new TableInfo.Column("hide_barcode_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only non-null data column in config, so every inserted configuration row
        // must supply is_device_binding_enabled.
        _columnsGalroTroConfig.put("is_device_binding_enabled", new TableInfo.Column("is_device_binding_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalroTroConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalroTroConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalroTroConfig = new TableInfo("seat_geek_config", _columnsGalroTroConfig, _foreignKeysGalroTroConfig, _indicesGalroTroConfig);
        final TableInfo _existingGalroTroConfig = TableInfo.read(db, "seat_geek_config");
        // A mismatch in config means the captions table is not checked on that open.
        if (!_infoGalroTroConfig.equals(_existingGalroTroConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "seat_geek_config(com.galrotro.emea.sdk.data.local.config.SdkConfigurationEntity).\n"
                  + " Expected:\n" + _infoGalroTroConfig + "\n"
                  + " Found:\n" + _existingGalroTroConfig);
        }
        // Capacity 57 matches the 57 caption columns below: one integer primary key plus 56
        // required text columns.
        final HashMap<String, TableInfo.Column> _columnsGalroTroCaptions = new HashMap<String, TableInfo.Column>(57);
        _columnsGalroTroCaptions.put("primary_key", new TableInfo.Column("primary_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // culture_tag is required like every caption column. Each captions row is one complete set
        // of texts for a single culture tag.
        _columnsGalroTroCaptions.put("culture_tag", new TableInfo.Column("culture_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("authorise_header", new TableInfo.Column("authorise_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("authorise_body", new TableInfo.Column("authorise_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("authorise_acceptance", new TableInfo.Column("authorise_acceptance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("authorise_confirm", new TableInfo.Column("authorise_confirm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("authorise_no_thanks", new TableInfo.Column("authorise_no_thanks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("not_authorised_header", new TableInfo.Column("not_authorised_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("not_authorised_body", new TableInfo.Column("not_authorised_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_header", new TableInfo.Column("my_tickets_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_none_header", new TableInfo.Column("my_tickets_none_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_none_body", new TableInfo.Column("my_tickets_none_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_none_buy", new TableInfo.Column("my_tickets_none_buy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_up_next", new TableInfo.Column("my_tickets_up_next", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_view_past_tickets", new TableInfo.Column("my_tickets_view_past_tickets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("my_tickets_past_tickets", new TableInfo.Column("my_tickets_past_tickets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_downloaded", new TableInfo.Column("event_downloaded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_available", new TableInfo.Column("event_available", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_ticket_owner", new TableInfo.Column("event_ticket_owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_entrance", new TableInfo.Column("event_entrance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_expanded_ticket_owner", new TableInfo.Column("event_expanded_ticket_owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_expanded_entrance", new TableInfo.Column("event_expanded_entrance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_section", new TableInfo.Column("event_section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_row", new TableInfo.Column("event_row", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_seat", new TableInfo.Column("event_seat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_forward", new TableInfo.Column("event_forward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_resell", new TableInfo.Column("event_resell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_donate", new TableInfo.Column("event_donate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_distribute", new TableInfo.Column("event_distribute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_sponsors", new TableInfo.Column("event_sponsors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_expanded_tariff", new TableInfo.Column("event_expanded_tariff", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_expanded_price", new TableInfo.Column("event_expanded_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_no_tickets", new TableInfo.Column("event_no_tickets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_one_tickets", new TableInfo.Column("event_one_tickets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("event_other_tickets", new TableInfo.Column("event_other_tickets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("tickets_section", new TableInfo.Column("tickets_section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("tickets_row", new TableInfo.Column("tickets_row", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("tickets_seat", new TableInfo.Column("tickets_seat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_requested", new TableInfo.Column("resale_requested", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw", new TableInfo.Column("resale_withdraw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_header", new TableInfo.Column("resale_withdraw_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_body", new TableInfo.Column("resale_withdraw_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_body_null", new TableInfo.Column("resale_withdraw_body_null", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_cancel", new TableInfo.Column("resale_withdraw_cancel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_confirm", new TableInfo.Column("resale_withdraw_confirm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("resale_withdraw_error", new TableInfo.Column("resale_withdraw_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed", new TableInfo.Column("distributed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall", new TableInfo.Column("distributed_recall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_header", new TableInfo.Column("distributed_recall_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_body", new TableInfo.Column("distributed_recall_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_body_null", new TableInfo.Column("distributed_recall_body_null", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_cancel", new TableInfo.Column("distributed_recall_cancel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_confirm", new TableInfo.Column("distributed_recall_confirm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("distributed_recall_error", new TableInfo.Column("distributed_recall_error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("error_header", new TableInfo.Column("error_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("error_body", new TableInfo.Column("error_body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalroTroCaptions.put("error_refresh", new TableInfo.Column("error_refresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalroTroCaptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalroTroCaptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalroTroCaptions = new TableInfo("seat_geek_captions", _columnsGalroTroCaptions, _foreignKeysGalroTroCaptions, _indicesGalroTroCaptions);
        final TableInfo _existingGalroTroCaptions = TableInfo.read(db, "seat_geek_captions");
        // This is the last table checked, so a mismatch here is reported only when the other four
        // tables already matched.
        if (!_infoGalroTroCaptions.equals(_existingGalroTroCaptions)) {
          return new RoomOpenHelper.ValidationResult(false, "seat_geek_captions(com.galrotro.emea.sdk.data.local.config.SdkCaptionsEntity).\n"
                  + " Expected:\n" + _infoGalroTroCaptions + "\n"
                  + " Found:\n" + _existingGalroTroCaptions);
        }
        // Reached only when all five tables match exactly. The null message means nothing needs to
        // be reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "861619837042f65e1451bf4568938c5e", "da8d7a70bc31a4dfb23d09441949cc09");
    // The helper configuration carries the application context, the database name from the
    // builder, and the callback that holds the schema logic above. With a null name, the open
    // helper uses an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the builder decides which SQLite implementation backs the database.
    // This class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room reports to observers. Queries that return observable
  // results are refreshed when any of these tables changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views that would need
    // to be mapped onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the tables created above exactly. A table left out here would never
    // trigger observer refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "seat_geek_events","seat_geek_tickets","seat_geek_tickets_custom_fields","seat_geek_config","seat_geek_captions");
  }

  // Deletes every row from all five tables but keeps the tables themselves and the stored identity
  // hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Gets a writable connection, opening the database first if needed. This is why the call must
    // happen off the main thread.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all five deletes in one transaction means a failure partway leaves every table as
      // it was, since the transaction ends without being marked successful.
      super.beginTransaction();
      // The order of the deletes does not matter because no table declares a foreign key on
      // another.
      _db.execSQL("DELETE FROM `seat_geek_events`");
      _db.execSQL("DELETE FROM `seat_geek_tickets`");
      _db.execSQL("DELETE FROM `seat_geek_tickets_custom_fields`");
      _db.execSQL("DELETE FROM `seat_geek_config`");
      _db.execSQL("DELETE FROM `seat_geek_captions`");
      // Marking success commits the deletes when endTransaction runs. Without it, the finally
      // block would roll them back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. This has to happen before VACUUM,
      // which SQLite refuses to run inside a transaction.
      super.endTransaction();
      // The FULL checkpoint copies write-ahead-log content into the main file so that the
      // following VACUUM works on the up-to-date pages. The returned cursor is closed right away
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller wrapped clearAllTables in its own outer transaction, the connection is still
      // in a transaction here, so VACUUM is skipped rather than allowed to fail.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters it requires. Every list is empty, so none of
  // the five DAOs depends on a converter supplied through the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the DAO interfaces, not the implementation classes, matching the types that the
    // accessor methods below return.
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    _typeConvertersMap.put(TicketDao.class, Collections.emptyList());
    _typeConvertersMap.put(CustomFieldDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(CaptionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec instance, so the builder does not have to provide any.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Upgrades from an older schema version therefore rely on
  // migrations or fallback settings given to the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the same EventDao_Impl for the life of this database object. It is created on first
  // use and bound to this database.
  @Override
  public EventDao eventDao() {
    // Fast path: once the field is set, callers take it without locking. The volatile read ensures
    // they see a fully constructed DAO.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // Locking on this database object serializes first-time creation across all five accessors.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited on the lock from creating a
        // second instance after another thread has already set the field.
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Lazily creates and caches the ticket DAO with the same double-checked locking as eventDao, so
  // every caller gets one shared instance.
  @Override
  public TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  // Lazily creates and caches the custom-field DAO. The unlocked check serves later calls, and the
  // locked check prevents duplicate construction on first use.
  @Override
  public CustomFieldDao customFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  // Lazily creates and caches the config DAO under the same lock on this database object as the
  // other accessors.
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  // Lazily creates and caches the caption DAO. Like the other four, it is built once per database
  // instance and reused by every caller.
  @Override
  public CaptionDao captionDao() {
    if (_captionDao != null) {
      return _captionDao;
    } else {
      synchronized(this) {
        if(_captionDao == null) {
          _captionDao = new CaptionDao_Impl(this);
        }
        return _captionDao;
      }
    }
  }
}
