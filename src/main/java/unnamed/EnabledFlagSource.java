/*
 * Contract for reporting asynchronously whether an ad slot card is enabled, with a nested
 * implementation that always answers false.
 */
package unnamed;

import io.reactivex.Single;

public interface EnabledFlagSource {
    public Single observeEnabled(AdaptiveCardModel.Element2.AdSlotCard ad);

    final class AlwaysDisabled
    implements EnabledFlagSource {
        @Override
        public Single observeEnabled(AdaptiveCardModel.Element2.AdSlotCard ad) {
            // Emits FALSE once and succeeds, whatever ad is passed.
            Single single = Single.just(Boolean.FALSE);
            return single;
        }
    }
}
