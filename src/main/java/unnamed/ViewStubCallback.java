/*
 * Callback with two notifications about a ViewStub, each receiving the stub.
 */
package unnamed;

import android.view.ViewStub;

public interface ViewStubCallback {
    void onStubInflated(ViewStub view);
    void onStubReady(ViewStub view);
}
