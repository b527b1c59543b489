/*
 * A Mapper subtype whose one added method turns an Options2 into a ResourceCacheMode.
 */
package unnamed;

public interface ValueMapper extends Mapper {
    ResourceCacheMode map(Options2 options2);
}
