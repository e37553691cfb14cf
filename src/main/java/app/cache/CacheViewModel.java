package app.cache;

import android.app.Application;

import com.evdaza.superfast.unlimited.vpn.proxy.database.RoomDBDatabase_evdaza;

import g.i.b.e;

public class CacheViewModel extends g.q.a {
    public RoomDBDatabase_evdaza roomDatabase;
    public CacheContract repository;


    public CacheViewModel(Application application) {


        super(application);
        getClass().getSimpleName();
        // build the shared database once (double-checked locking)
        if (RoomDBDatabase_evdaza.INSTANCE == null) {
            synchronized (RoomDBDatabase_evdaza.class) {
                // Checked again while holding the class lock, so two view models created at the
                // same moment cannot both assign INSTANCE.
                if (RoomDBDatabase_evdaza.INSTANCE == null) {
                    RoomDBDatabase_evdaza.INSTANCE = (RoomDBDatabase_evdaza) e.r(application.getApplicationContext(),
                            RoomDBDatabase_evdaza.class, "room_database_evdaza").b();
                }
            }
        }
        // Every view model reads the one shared INSTANCE, so all of them use the same database
        // object.
        roomDatabase = RoomDBDatabase_evdaza.INSTANCE;
        repository = roomDatabase.blocklistDao();

    }


}
