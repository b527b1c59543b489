/*
 * Hands its fixed AdBreakInfo to each AdBreakListener it receives; any other argument fails the
 * cast.
 */
package unnamed;

public final class ConsumerAdapter2 implements ValueConsumer {
    public final AdBreakInfo adBreakInfo;

    public ConsumerAdapter2(AdBreakInfo adBreakInfo) {
        this.adBreakInfo = adBreakInfo;
    }

    @Override
    public final void accept(Object obj) {
        ((AdBreakListener) obj).onAdBreak(adBreakInfo);
    }
}
