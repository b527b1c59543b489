/*
 * Relays ad callbacks to the adapter's target. A load result or an unwrapped view is stored on the
 * owning AdViewController before notifyLoaded fires. Messages go to the target's reportError with
 * code 0, and failures go to reportFailure.
 */
package unnamed;

import android.view.View;

public final class AdViewCallbacks extends AdListenerStub {
    public final AdViewController owner;
    public final ConfigHolder3 adapter;

    public AdViewCallbacks(AdViewController owner, ConfigHolder3 adapter, AdViewCallbacksAccess shim)
    {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(AdResult ads) {
        // The result is stored on the owner first, so the owner already holds it when notifyLoaded
        // runs.
        AdViewController.setResult(this.owner, ads);
        ((AdCallbackTarget)this.adapter.target).notifyLoaded();
    }

    @Override
    public final void onMessage(String toastText)
    {
        ((AdCallbackTarget)this.adapter.target).reportError(0, toastText);
    }

    @Override
    public final void onFailed(ItemConfig itemConfig)
    {
        ((AdCallbackTarget)this.adapter.target).reportFailure(itemConfig);
    }

    @Override
    public final void onViewAvailable(ClientIdentity iObjectWrapper)
    {
        // The wrapped object must be a View, or the cast throws ClassCastException before anything
        // is stored or notified.
        View view = (View) ImageLoader3.unwrap(iObjectWrapper);
        AdViewController.setView(this.owner, view);
        ((AdCallbackTarget)this.adapter.target).notifyLoaded();
    }
}
