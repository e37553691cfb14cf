package app.cache;

import g.u.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements CacheContract, which declares no methods, so nothing else is required here.
 */
public final class CacheHelper implements CacheContract {

    public CacheHelper(i_2 owner) {
        new AtomicBoolean(false);
    }



}
