/*
 * Callback stub that passes each received ParcelFileDescriptor straight to its CallbackSink
 * delegate.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ParcelFdForwarder extends ParcelFdCallbackStub {
    public final CallbackSink delegate;

    public ParcelFdForwarder(ParcelFdClient wrapper, CallbackSink callback) {
        super();
        this.delegate = callback;
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor descriptor) {
        this.delegate.deliver(descriptor);
    }
}
