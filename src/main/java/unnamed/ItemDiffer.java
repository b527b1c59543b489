/*
 * Contract for deciding whether two items are the same entry and whether their contents match,
 * with a shared default instance.
 */
package unnamed;

public interface ItemDiffer {
    public boolean areItemsTheSame(KotlinType first, KotlinType second);

    public boolean areContentsTheSame(KotlinType first, KotlinType second);

    public static final ItemDiffer defaultComparator = ItemDifferFactory.Companion.createDefault();

    public static interface Comparison {
        public boolean matches(Annotations first, Annotations second);

    }

}
