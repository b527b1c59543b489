/*
 * Provides a ViewHolder from the module and passes it through Preconditions3.checkNotNull before
 * returning it.
 */
package unnamed;

public abstract class HolderProvider implements Factory2 {
    public static ViewHolder provideViewHolder(ViewHolderModule module) {
        return (ViewHolder) Preconditions3.checkNotNull(module.createViewHolder());
    }
}
