/*
 * Parcelable holding an enabled flag, an adapter interface and a raw callback binder.
 * writeToParcel stores them as fields 1 to 3, and the getters turn the binders into interfaces.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableLink extends ParcelableBase {

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final AdapterBinder getAdapter() {
        return this.binder;
    }

    public final ShouldDelayListener getCallback() {
        // Returns null when no callback binder was given; otherwise the binder is passed through
        // ShouldDelayListenerStub.asInterface on each call.
        if (this.callbackBinder == null) {
            return null;
        }
        return ShouldDelayListenerStub.asInterface(this.callbackBinder);
    }

    @NonNull
    public static final Parcelable.Creator<ParcelableLink> CREATOR = new BinderPairCreator();

    public ParcelableLink(boolean enabled, IBinder binder, IBinder callbackBinder) {
        AdapterBinder adapter = null;
        this.enabled = enabled;
        // A null binder leaves the adapter null instead of calling asInterface.
        if (binder != null) {
            adapter = AdapterBinderStub.asInterface(binder);
        }
        this.binder = adapter;
        this.callbackBinder = callbackBinder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBoolean(out, 1, this.enabled);
        // The adapter is written as its underlying binder, or null when absent, so field 2 holds a
        // binder just like field 3.
        ParcelWriter.writeIBinder(out, 2, this.binder == null ? null : this.binder.asBinder(), false);
        ParcelWriter.writeIBinder(out, 3, this.callbackBinder, false);
        ParcelWriter.finishObjectHeader(out, token);
    }

    public final boolean enabled;
    public final AdapterBinder binder;
    public final IBinder callbackBinder;
}
