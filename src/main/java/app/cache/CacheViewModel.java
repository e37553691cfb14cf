/*
 * Gives an AndroidViewModel access to one process-wide Room database. The constructor builds the
 * database only if the static INSTANCE is still null, then exposes it and its blocklist DAO
 * through public fields.
 */
package app.cache;

import android.app.Application;

import com.evdaza.superfast.unlimited.vpn.proxy.database.RoomDBDatabase_evdaza;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;

public class CacheViewModel extends AndroidViewModel {
    public RoomDBDatabase_evdaza roomDatabase;
    public CacheContract repository;


    public CacheViewModel(Application application) {


        super(application);
        // build the shared database once (double-checked locking)
        if (RoomDBDatabase_evdaza.INSTANCE == null) {
            synchronized (RoomDBDatabase_evdaza.class) {
                if (RoomDBDatabase_evdaza.INSTANCE == null) {
                    // The application context is passed to the builder, not the Application
                    // itself, and the file name "room_database_evdaza" is the on-disk database
                    // name.
                    RoomDBDatabase_evdaza.INSTANCE = Room.databaseBuilder(application.getApplicationContext(),
                            RoomDBDatabase_evdaza.class, "room_database_evdaza").build();
                }
            }
        }
        roomDatabase = RoomDBDatabase_evdaza.INSTANCE;
        // Stored under the method-less CacheContract type, so callers need a cast to reach any DAO
        // method.
        repository = roomDatabase.blocklistDao();

    }


}
