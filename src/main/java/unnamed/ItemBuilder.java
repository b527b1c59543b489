/*
 * Collects a required duration and tag, then creates an ItemImpl with the owner and clock given at
 * construction.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * build() passes durationMs and tag to Preconditions.checkBuilderRequirement before creating ItemImpl.
 */
public final class ItemBuilder implements EventBuilder {

    public final Clock6 clock;
    public Long durationMs;
    public final ConfigHolder owner;
    public String tag;

    /**
     * The options argument is not kept.
     */
    public ItemBuilder(ConfigHolder owner, Clock6 clock, Options3 options) {

        this.owner = owner;
        this.clock = clock;
    }

    @Override
    public final EventBuilder setTag(String tag) {
        // A null tag throws NullPointerException from getClass, so the tag is never set to null.
        if (tag == null) {
            tag.getClass();
            return this;
        }

        this.tag = tag;
        return this;
    }

    @Override
    public final EventBuilder setDurationMs(long durationMs) {

        this.durationMs = durationMs;
        return this;
    }

    @Override
    public final DualChannel build() {
        // durationMs stays a null Long until setDurationMs is called, so either unset value makes
        // build throw IllegalStateException.
        Preconditions.checkBuilderRequirement(this.durationMs, Long.class);
        Preconditions.checkBuilderRequirement(this.tag, String.class);
        return new ItemImpl(this.owner, this.clock, this.durationMs, this.tag, null);
    }
}
