/*
 * Shows an ad slot card in a bound frame container. bind builds a request from the card, fetches
 * it through the MaybeProvider, attaches the result to the container and detaches it when the
 * stream is disposed; a load error hides the container. The returned Observable emits no items,
 * only completion or error, and each subscription's Disposable is added to a shared
 * CompositeDisposable that onDestroy passes to e.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameLoader implements CardPresenter {

    public final MaybeProvider provider;

    public final CompositeDisposable disposables;

    public final AdFrameBinding binding;

    public FrameLoader(View view, MaybeProvider maybeProvider) {
        view.getClass();
        maybeProvider.getClass();
        this.provider = maybeProvider;
        this.disposables = new CompositeDisposable();
        final AdFrameBinding frameBinding = AdFrameBinding.bind(view);
        frameBinding.getClass();
        this.binding = frameBinding;
    }

    // Hides the ad container when loading fails.
    public static Unit onLoadError(FrameLoader loader, Throwable e) {
        FrameLayout container = loader.binding.container;
        container.getClass();
        ToolbarHelper.hide(container);
        return Unit.INSTANCE;
    }

    public static ObservableSource toSource(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    /**
     * Wraps attach in an Observable; disposing it detaches the same request, so the container is
     * released when the subscription ends.
     */
    public static ObservableSource attachRequest(FrameLoader loader, MaybeRequest request) {
        request.getClass();
        FrameLayout container = loader.binding.container;
        container.getClass();
        return RxConversions.toObservable(request.attach(container)).doOnDispose(() -> detachRequest(request));
    }

    public static void invokeOnSubscribe(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void invokeOnError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void detachRequest(MaybeRequest request) {
        request.detach();
    }

    @Override // unnamed.CardPresenter
    public Observable bind(FeedLead feedLead) {
        feedLead.getClass();
        // The cast assumes the card's detail is an AdSlotCard; any other detail throws
        // ClassCastException.
        Maybe maybe = this.provider.fetch(AdRequestMapper.toRequest((FeedDetail.Card.AdSlotCard) feedLead.detail())).j(new LoadTransformer());
        Function1 attach = value -> attachRequest(this, (MaybeRequest) value);
        Observable observable = maybe.w(value -> toSource(attach, value));
        Function1 errorHandler = value -> onLoadError(this, (Throwable) value);
        final Observable doOnError = observable.doOnError(value -> invokeOnError(errorHandler, value));
        doOnError.getClass();
        // ignoreElements drops every attached item, so subscribers see only termination.
        Observable completion = ObservableUtils.applyDefaults(doOnError, null, 1, null).ignoreElements().toObservable();
        Function1 addDisposable = new DisposableAdder(this.disposables);
        // Registering on subscribe lets onDestroy reach subscriptions made after bind has
        // returned.
        Observable doOnSubscribe = completion.doOnSubscribe(value -> invokeOnSubscribe(addDisposable, value));
        doOnSubscribe.getClass();
        return doOnSubscribe;
    }

    @Override // unnamed.CardPresenter
    public void onDestroy() {
        this.disposables.e();
    }
}
