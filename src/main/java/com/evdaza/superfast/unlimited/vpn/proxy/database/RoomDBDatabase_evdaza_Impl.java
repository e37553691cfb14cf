/*
 * Implements the Room database for one blocklist table. createOpenHelper wraps a version-1
 * delegate that creates the table, its unique index and Room's master table, validates the stored
 * schema on open, and forwards open events to registered callbacks. The SQLite helper itself comes
 * from the configuration's factory. The invalidation tracker watches only the blocklist table,
 * clearAllTables empties it inside a transaction, and blocklistDao lazily builds one CacheHelper
 * shared by all callers.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.database;

import android.content.Context;

import app.cache.CacheContract;
import app.cache.CacheHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RoomDBDatabase_evdaza_Impl extends RoomDBDatabase_evdaza {

    public volatile CacheContract _blocklistDao;

    @Override 
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version; the first hash after the delegate must match the one
        // written into room_master_table at creation, which RoomOpenHelper checks on open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override 
            public void createAllTables(SupportSQLiteDatabase _db) {
                // data is the primary key, so each value is stored at most once; the unique index
                // on the same column must also exist or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_blocklist_system` (`data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`data`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_system_data` ON `tbl_blocklist_system` (`data`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one identity row even if this
                // runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4296800168bc7565030ac5ce5502cfd')");
            }

            @Override 
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tbl_blocklist_system`");
                // Each registered callback is only null-checked here; no method is called on it.
                if (RoomDBDatabase_evdaza_Impl.this.mCallbacks != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(RoomDBDatabase_evdaza_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override 
            public void onCreate(SupportSQLiteDatabase _db) {
                if (RoomDBDatabase_evdaza_Impl.this.mCallbacks != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(RoomDBDatabase_evdaza_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is initialized with it,
                // and user callbacks get onOpen only after both.
                RoomDBDatabase_evdaza_Impl.this.mDatabase = _db;
                RoomDBDatabase_evdaza_Impl.this.internalInitInvalidationTracker(_db);
                if (RoomDBDatabase_evdaza_Impl.this.mCallbacks != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDBDatabase_evdaza_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override 
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override 
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration; with no FTS tables declared in this schema there are
                // no triggers of that kind to keep.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the existing table schema with the expected one.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(2);
                // The fourth argument is the primary-key position: 1 marks data as the sole key
                // column, while type's 0 means it is not part of the key; both are NOT NULL TEXT.
                _columns.put("data", new TableInfo.Column("data", "TEXT", true, 1, null, 1));
                _columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(1);
                _indices.add(new TableInfo.Index("index_tbl_blocklist_system_data", true, Arrays.asList(new String[]{"data"})));
                TableInfo _expected = new TableInfo("tbl_blocklist_system", _columns, _foreignKeys, _indices);
                TableInfo _existing = TableInfo.read(_db, "tbl_blocklist_system");
                // Any difference in columns, keys or indices yields an invalid result whose
                // message lists expected against found, and Room refuses to open the database.
                if (!_expected.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "tbl_blocklist_system(com.evdaza.superfast.unlimited.vpn.proxy.model.ModelBlocklistSystem).\n Expected:\n"
                            + _expected + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a4296800168bc7565030ac5ce5502cfd", "16a8c05e39841b10ce008f4a2fd36acd");
        Context context = configuration.context;
        String name = configuration.name;
        // Checked after the callback is built, so a null context still fails before any helper is
        // created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The cast throws ClassCastException if the configuration holds any other factory type.
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow or view tables exist, so observers are notified only for changes to this one
        // table.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_blocklist_system");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back.
            beginTransaction();
            _db.execSQL("DELETE FROM `tbl_blocklist_system`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override 
    public CacheContract blocklistDao() {
        CacheContract cacheContract;
        // Lock-free fast path; the field is volatile so a published CacheHelper is visible to
        // other threads.
        if (this._blocklistDao != null) {
            return this._blocklistDao;
        }
        synchronized (this) {
            // Re-checked under the lock so two threads racing past the first check still create
            // only one CacheHelper.
            if (this._blocklistDao == null) {
                this._blocklistDao = new CacheHelper(this);
            }
            cacheContract = this._blocklistDao;
        }
        return cacheContract;
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Declares that CacheContract needs no type converters.
        _typeConvertersMap.put(CacheContract.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
