package com.evdaza.superfast.unlimited.vpn.proxy.database;

import android.content.Context;

import app.cache.CacheContract;
import app.cache.CacheHelper;
import g.u.h_2;
import g.u.j_2;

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
    public g.w.a.c d(g.u.c configuration) {
        j_2 _openCallback = new j_2(configuration, new j_2.a(1) {

            @Override 
            public void a(g.w.a.b _db) {
                // data is the primary key, so a row with an existing data value conflicts. The
                // unique index repeats that constraint.
                _db.t("CREATE TABLE IF NOT EXISTS `tbl_blocklist_system` (`data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`data`))");
                _db.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_system_data` ON `tbl_blocklist_system` (`data`)");
                _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string must equal the first hash passed to the open callback
                // below. Change the table and update both.
                _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4296800168bc7565030ac5ce5502cfd')");
            }

            @Override 
            public void b(g.w.a.b _db) {
                // Drops the table, so all stored rows are lost.
                _db.t("DROP TABLE IF EXISTS `tbl_blocklist_system`");
                if (RoomDBDatabase_evdaza_Impl.this.g_3 != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.g_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // These loops only check each entry for null. A null entry throws a
                        // NullPointerException.
                        Objects.requireNonNull(RoomDBDatabase_evdaza_Impl.this.g_3.get(_i));
                    }
                }
            }

            @Override 
            public void c(g.w.a.b _db) {
                if (RoomDBDatabase_evdaza_Impl.this.g_3 != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.g_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(RoomDBDatabase_evdaza_Impl.this.g_3.get(_i));
                    }
                }
            }

            @Override
            public void d(g.w.a.b _db) {
                // Stores the opened database on the instance before the call and the per-entry
                // callbacks that follow.
                RoomDBDatabase_evdaza_Impl.this.a_4 = _db;
                RoomDBDatabase_evdaza_Impl.this.i(_db);
                if (RoomDBDatabase_evdaza_Impl.this.g_3 != null) {
                    int _size = RoomDBDatabase_evdaza_Impl.this.g_3.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDBDatabase_evdaza_Impl.this.g_3.get(_i).a(_db);
                    }
                }
            }

            @Override 
            public void e(g.w.a.b _db) {
            }

            @Override 
            public void f(g.w.a.b _db) {
                g.u.o.b.a(_db);
            }

            // Compares the existing table schema with the expected one.
            @Override
            public j_2.b g(g.w.a.b _db) {
                // Must match the CREATE statement above: both columns are TEXT NOT NULL, and data
                // is primary key position 1 while type is 0.
                HashMap<String, g.u.o.c.a> _columns = new HashMap<>(2);
                _columns.put("data", new g.u.o.c.a("data", "TEXT", true, 1, null, 1));
                _columns.put("type", new g.u.o.c.a("type", "TEXT", true, 0, null, 1));
                HashSet<g.u.o.c.b> _foreignKeys = new HashSet<>(0);
                HashSet<g.u.o.c.d> _indices = new HashSet<>(1);
                _indices.add(new g.u.o.c.d("index_tbl_blocklist_system_data", true, Arrays.asList(new String[]{"data"})));
                g.u.o.c _expected = new g.u.o.c("tbl_blocklist_system", _columns, _foreignKeys, _indices);
                g.u.o.c _existing = g.u.o.c.a(_db, "tbl_blocklist_system");
                // A mismatch returns false with both schemas in the message. Editing the CREATE
                // statement without this check makes validation fail.
                if (!_expected.equals(_existing)) {
                    return new j_2.b(false,
                            "tbl_blocklist_system(com.evdaza.superfast.unlimited.vpn.proxy.model.ModelBlocklistSystem).\n Expected:\n"
                            + _expected + "\n Found:\n" + _existing);
                }
                return new j_2.b(true, null);
            }
        }, "a4296800168bc7565030ac5ce5502cfd", "16a8c05e39841b10ce008f4a2fd36acd");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected with IllegalArgumentException before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        g.w.a.g.c factory = (g.w.a.g.c) configuration.a;
        return new g.w.a.g.b(context, name, _openCallback, false);
    }

    @Override
    public h_2 c() {
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        // Tracks only tbl_blocklist_system, with no shadow tables and no views.
        return new h_2(this, shadowTablesMap, viewTables, "tbl_blocklist_system");
    }

    @Override 
    public CacheContract blocklistDao() {
        CacheContract cacheContract;
        // The fast path reads the volatile field without locking. The recheck inside synchronized
        // ensures only one CacheHelper is ever created.
        if (this._blocklistDao != null) {
            return this._blocklistDao;
        }
        synchronized (this) {
            if (this._blocklistDao == null) {
                this._blocklistDao = new CacheHelper(this);
            }
            cacheContract = this._blocklistDao;
        }
        return cacheContract;
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> e() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // CacheContract is mapped to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(CacheContract.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
