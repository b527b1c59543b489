/*
 * Three constants with ordinals 0 to 2, in the order SOURCE, TRANSFORMED, NONE.
 */
package unnamed;

public enum ResourceCacheMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
