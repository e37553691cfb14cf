/*
 * Declares the Room database base with a shared instance field and the blocklist DAO accessor.
 */
package com.evdaza.superfast.unlimited.vpn.proxy.database;

import app.cache.CacheContract;
import androidx.room.RoomDatabase;

public abstract class RoomDBDatabase_evdaza extends RoomDatabase {

    public static volatile RoomDBDatabase_evdaza INSTANCE;

    public abstract CacheContract blocklistDao();
}
