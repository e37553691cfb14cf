/*
 * Implements the empty CacheContract; its constructor accepts a RoomDatabase but stores nothing
 * from it.
 */
package app.cache;

import androidx.room.RoomDatabase;

public final class CacheHelper implements CacheContract {

    public CacheHelper(RoomDatabase owner) {
    }



}
