/*
 * Consumer that delivers one fixed AdLoadedEvent to each listener it is applied to.
 */
package unnamed;

public final class RegisterConsumer implements Consumer3 {
    public final AdLoadedEvent registrar;

    public RegisterConsumer(AdLoadedEvent adLoadedEvent) {
        this.registrar = adLoadedEvent;
    }

    /**
     * The argument must be an AdEventListener2, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((AdEventListener2) obj).onAdMetadata(this.registrar);
    }
}
