/*
 * Consumer that passes its stored ItemConfig to the onOverlayInfo of each AdServiceCallback it
 * receives.
 */
package unnamed;

public final class ServiceAttachment
implements Consumer3 {
    public final ItemConfig session;

    public ServiceAttachment(ItemConfig itemConfig) {
        this.session = itemConfig;
    }

    @Override
    public final void accept(Object object) {
        ((AdServiceCallback)object).onOverlayInfo(this.session);
    }
}
