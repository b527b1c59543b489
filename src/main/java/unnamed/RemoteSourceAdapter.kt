/*
 * Maps a slot to ad data and exposes the handler's anyMatch result as an Rx Single run on the
 * provided dispatcher.
 */
package unnamed

import io.reactivex.Single

internal class RemoteSourceAdapter(
    private val source: CompositeSuspendHandler
) : EnabledFlagSource {
    override fun observeEnabled(slot: AdaptiveCardModel.Element2.Slot): Single<Any> = rxSingle(DispatcherProvider.dispatcher()) {
        source.anyMatch(AdDataMapper.toAdData(slot))
    }
}
