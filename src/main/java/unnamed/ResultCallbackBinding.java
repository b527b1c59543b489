/*
 * Consumer that casts each accepted object to ItemConfigListener and hands it the stored
 * ItemConfig.
 */
package unnamed;

public final class ResultCallbackBinding implements Consumer3 {
    public final ItemConfig consumer;

    public ResultCallbackBinding(ItemConfig itemConfig) {
        this.consumer = itemConfig;
    }

    @Override
    public final void accept(Object obj) {
        ((ItemConfigListener) obj).onItemConfig(this.consumer);
    }
}
