package com.evdaza.superfast.unlimited.vpn.proxy.database;

import app.cache.CacheContract;
import g.u.i_2;

public abstract class RoomDBDatabase_evdaza extends i_2 {

    /**
     * Volatile, so an instance set on one thread is visible to others.
     */
    public static volatile RoomDBDatabase_evdaza instance;

    public abstract CacheContract blocklistDao();
}
