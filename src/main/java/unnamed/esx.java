/*
 * Single-method source: zzb returns an Object, which callers cast to the type they expect.
 */
package unnamed;

public interface esx {
    Object zzb();
}
