/*
 * Declares no methods; CacheViewModel holds the value returned by blocklistDao() under this type.
 */
package app.cache;

public interface CacheContract {


}
