/*
 * Maps a raw response to a sync result, and one cache config to another.
 */
package unnamed;

public interface ResponseMapper {
    SyncResult mapResponse(RawResponse r);

    CacheConfig mapEvent(CacheConfig e);
}
