/*
 * Wraps an ItemConfig as a BaseItem, passing the index and the config's id to the base
 * constructor.
 */
package unnamed;

public final class ConfigHolder4 extends BaseItem {

    public final ItemConfig config;

    /**
     * config must be non-null, because its id is read in the super call.
     */
    public ConfigHolder4(int index, ItemConfig config) {
        super(index, config.id);
        this.config = config;
    }

    public final ItemConfig getConfig() {
        return this.config;
    }
}
