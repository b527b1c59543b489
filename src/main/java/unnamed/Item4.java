package unnamed;

/**
 * The item type ExtendedItemInterface and ViewStateProvider extend and ItemStore handles; written
 * from them with no members, as none calls any.
 */
public interface Item4 {
}
