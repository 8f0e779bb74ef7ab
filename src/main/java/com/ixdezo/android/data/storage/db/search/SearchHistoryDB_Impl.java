/*
 * A Room-style implementation of SearchHistoryDB that manages one table, search_history, keyed by
 * uuid together with user_id. createOpenHelper sets up a RoomOpenHelper delegate that creates or
 * drops the table, checks the on-disk schema against the expected columns and passes lifecycle
 * events on to registered callbacks. onOpen stores the database in mDatabase and starts the
 * invalidation tracker, which createInvalidationTracker limits to search_history. clearAllTables
 * empties the table inside a transaction, then runs a checkpoint and a vacuum. Type converters
 * come from SearchHistoryConverterFactory, and no auto-migrations are declared.
 */
package com.ixdezo.android.data.storage.db.search;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchHistoryDB_Impl extends SearchHistoryDB {
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(5) declares schema version 5, which RoomOpenHelper compares with the stored
        // database version to decide whether migration is needed.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`uuid` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `type` TEXT NOT NULL, `provider` TEXT NOT NULL, `image` TEXT NOT NULL, `adding_time` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `user_id`))");
                // room_master_table keeps the identity hash in row 42. That value must equal the
                // first hash passed to RoomOpenHelper below, or opening the database fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18a6ea3c7c08313b1b3a458f2c78e4bf')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                // mCallbacks may be null when no callbacks were registered, so every forwarding
                // loop checks it first.
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that later RoomDatabase calls use this handle, and the
                // invalidation tracker is ready before user callbacks see onOpen.
                SearchHistoryDB_Impl.this.mDatabase = db;
                SearchHistoryDB_Impl.this.internalInitInvalidationTracker(db);
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {}

            // Clears any FTS sync triggers before migrations run.
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(8);
                // Column arguments are name, type, not-null, primary-key position, default and
                // origin. uuid has position 1 and user_id has position 2, matching PRIMARY
                // KEY(`uuid`, `user_id`), while every other column uses 0.
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                columns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("purchased", new TableInfo.Column("purchased", "INTEGER", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                columns.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                columns.put("adding_time", new TableInfo.Column("adding_time", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new HashSet<>(0);
                Set indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("search_history", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "search_history");
                // Any difference in columns, types, nullability or key order makes validation
                // fail, and the returned message prints both table descriptions.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.ixdezo.android.domain.model.search.SearchHistoryEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "18a6ea3c7c08313b1b3a458f2c78e4bf", "e1ad4859315b034fa72b77098c835975");
        // Wraps the helper in a platform configuration that uses the context and name from the
        // Room configuration, and the factory from that same configuration builds the real helper.
        final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    protected InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow or view tables, so only search_history is observed for changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"search_history"});
    }

    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and vacuum all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes logged pages into the main
            // file. The cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        // Room reads this map to learn which type converter classes must be supplied, and the list
        // comes from SearchHistoryConverterFactory.create().
        map.put(SearchHistoryConverter.class, SearchHistoryConverterFactory.create());
        return map;
    }

    /**
     * No auto-migrations exist: this list and the spec set are both empty, and autoMigrationSpecs
     * is ignored.
     */
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set getRequiredAutoMigrationSpecs() {
        Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }
}
