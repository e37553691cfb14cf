package app.cache;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements CacheContract, which declares no methods, so nothing else is required here.
 */
public final class CacheHelper implements CacheContract {

    public CacheHelper(RoomDatabase owner) {
        new AtomicBoolean(false);
    }



}
