/*
 * Turns player ready events into media loads when the selection changes. The constructor builds a
 * shared stream of asset events whose payload is not an ad and whose asset id differs from the
 * last stored selection, and each passing event updates selectedId. getConfig maps every such
 * event to the repository's loadMedia result.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionStream implements ConfigSource {

    public final PlayerListenerArgs repository;
    public final Observable filteredEvents;
    /**
     * Last selected id, written by storeSelection whenever an event passes the filter.
     */
    public String selectedId;

    public SelectionStream(PlayerApi player, PlayerListenerArgs repository) {
        player.getClass();
        repository.getClass();
        this.repository = repository;
        Observable ofType = player.observeReady().ofType(AssetSource.AssetInfo.class);
        final Function1 function1 = (Function1<AssetSource.AssetInfo, Boolean>) (event -> isChangedSelection(this, event));
        // distinctUntilChanged drops identical consecutive events before the selection comparison
        // runs.
        Observable filter = ofType.distinctUntilChanged().filter((event) -> invokeFilter(function1, event));
        final Function1 function12 = (Function1<AssetSource.AssetInfo, Unit>) (event -> storeSelection(this, event));
        // skip(1) comes after doOnNext, so the first change still stores its id but is not
        // emitted. share lets all subscribers use a single upstream subscription.
        this.filteredEvents = filter.doOnNext((event) -> invokeConsumer(function12, event)).skip(1L).share();
    }

    public static ObservableSource invokeFlatMapper(Function1 function1, Object obj) {
        obj.getClass();
        return (ObservableSource) function1.invoke(obj);
    }

    public static void invokeConsumer(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static boolean invokeFilter(Function1 function1, Object obj) {
        obj.getClass();
        return (Boolean) function1.invoke(obj);
    }

    public static ObservableSource loadSelection(SelectionStream selectionStream, AssetSource.AssetInfo assetInfo) {
        assetInfo.getClass();
        return selectionStream.repository.loadMedia().toObservable();
    }

    public static Unit storeSelection(SelectionStream selectionStream, AssetSource.AssetInfo assetInfo) {
        selectionStream.selectedId = assetInfo.getId();
        return Unit.INSTANCE;
    }

    /**
     * Rejects events with no payload, ad payloads, and payloads whose asset id equals selectedId.
     */
    public static boolean isChangedSelection(SelectionStream selectionStream, AssetSource.AssetInfo assetInfo) {
        assetInfo.getClass();
        AssetInfoPayload payload = assetInfo.getPayload();
        return (payload == null || payload.isAd() || ObjectEquality.areEqual(payload.getAssetId(), selectionStream.selectedId)) ? false : true;
    }

    @Override
    public Observable getConfig() {
        // Each filtered event is flat-mapped, so loads for successive selections are merged rather
        // than replacing one another.
        Function1 function1 = (Function1<AssetSource.AssetInfo, ObservableSource<?>>) event -> loadSelection(this, event);
        Observable objFlatMap = this.filteredEvents.flatMap((event) -> invokeFlatMapper(function1, event));
        objFlatMap.getClass();
        return objFlatMap;
    }
}
