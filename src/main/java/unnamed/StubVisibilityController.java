/*
 * View stub callbacks: an inflated stub gets the mini controller; a ready stub gets a cast button,
 * then has its toolbar visibility updated.
 */
package unnamed;

import android.view.ViewStub;

public final class StubVisibilityController implements ViewStubCallback {
    @Override
    public void onStubInflated(final ViewStub viewStub) {
        viewStub.getClass();
        CastViewStubs.inflateMiniController(viewStub);
    }

    @Override
    public void onStubReady(final ViewStub viewStub) {
        viewStub.getClass();
        CastViewStubs.inflateCastButton(viewStub, true);
        ToolbarHelper.updateVisibility(viewStub);
    }
}
