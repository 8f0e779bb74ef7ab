package com.ixdezo.android.data.storage.db.search;

import converter.SearchHistoryConverter;
import converter.SearchHistoryConverterFactory;

import M2.g;
import M2.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchHistoryDB_Impl extends SearchHistoryDB {
    protected h_2 createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version. The two hashes after the delegate must match the identity hash
        // stored in room_master_table, or opening fails.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            public void createAllTables(g db) {
                // The key is (uuid, user_id), so each user holds an item at most once. A repeated
                // pair conflicts.
                db.x("CREATE TABLE IF NOT EXISTS `search_history` (`uuid` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `type` TEXT NOT NULL, `provider` TEXT NOT NULL, `image` TEXT NOT NULL, `adding_time` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `user_id`))");
                db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash checked on later opens. It must equal the hash
                // passed to RoomOpenHelper.
                db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18a6ea3c7c08313b1b3a458f2c78e4bf')");
            }

            public void dropAllTables(g db) {
                db.x("DROP TABLE IF EXISTS `search_history`");
                // mCallbacks is null when no callbacks were registered.
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.b(db);
                    }
                }
            }

            public void onCreate(g db) {
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.a(db);
                    }
                }
            }

            public void onOpen(g db) {
                // mDatabase is set before tracker setup and callbacks so both see the open
                // database.
                SearchHistoryDB_Impl.this.mDatabase = db;
                SearchHistoryDB_Impl.this.internalInitInvalidationTracker(db);
                if (SearchHistoryDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : SearchHistoryDB_Impl.this.mCallbacks) {
                        callback.c(db);
                    }
                }
            }

            public void onPostMigrate(g db) {}

            public void onPreMigrate(g db) {
                I2.b.b(db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(g db) {
                // These specs must mirror the CREATE statement exactly. Key positions 1 and 2 give
                // the key column order, and 0 means the column is outside the key.
                Map<String, I2.f.a> columns = new HashMap<String, I2.f.a>(8);
                columns.put("uuid", new I2.f.a("uuid", "TEXT", true, 1, null, 1));
                columns.put("user_id", new I2.f.a("user_id", "TEXT", true, 2, null, 1));
                columns.put("name", new I2.f.a("name", "TEXT", true, 0, null, 1));
                columns.put("purchased", new I2.f.a("purchased", "INTEGER", true, 0, null, 1));
                columns.put("type", new I2.f.a("type", "TEXT", true, 0, null, 1));
                columns.put("provider", new I2.f.a("provider", "TEXT", true, 0, null, 1));
                columns.put("image", new I2.f.a("image", "TEXT", true, 0, null, 1));
                columns.put("adding_time", new I2.f.a("adding_time", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new HashSet<>(0);
                Set indices = new HashSet<>(0);
                I2.f expected = new I2.f("search_history", columns, foreignKeys, indices);
                I2.f found = I2.f.a(db, "search_history");
                // A mismatch returns an invalid result carrying both schemas instead of throwing
                // here.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.ixdezo.android.domain.model.search.SearchHistoryEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "18a6ea3c7c08313b1b3a458f2c78e4bf", "e1ad4859315b034fa72b77098c835975");
        final h_2.b config = h_2.b.a(configuration.a).d(configuration.b).c(openHelper).b();
        return configuration.c.a(config);
    }

    protected InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only search_history is tracked, and the name must match the created table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"search_history"});
    }

    public void clearAllTables() {
        // Deleting every row blocks, so the main thread is refused.
        super.assertNotMainThread();
        final g db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.x("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint and VACUUM run after endTransaction, since SQLite rejects VACUUM inside a
            // transaction.
            db.K0("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.U0()) {
                db.x("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(SearchHistoryConverter.class, SearchHistoryConverterFactory.create());
        return map;
    }

    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set getRequiredAutoMigrationSpecs() {
        Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }
}
