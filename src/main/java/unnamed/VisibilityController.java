/*
 * Lifecycle observer that sets one view's visibility from a metrics object. The view is visible
 * while the metrics are active, and otherwise takes the visibility given at construction. It
 * reapplies this rule on attach and on every status update, and restores the given visibility on
 * detach.
 */
package unnamed;

import android.view.View;

public final class VisibilityController extends LifecycleObserver2 {
    public final int visibility;
    public final View view;

    public VisibilityController(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    private void updateVisibility() {
        Metrics metrics = this.getMetrics();
        // A missing metrics object counts as inactive, so the view takes the configured
        // visibility.
        if(metrics == null || !metrics.isActive()) {
            this.view.setVisibility(this.visibility);
            return;
        }

        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStatusUpdated() {
        this.updateVisibility();
    }

    @Override
    public final void onAttached(Transition2 transaction) {
        super.onAttached(transaction);
        this.updateVisibility();
    }

    @Override
    public final void onDetached() {
        // Resets the view before the parent's detach handling runs.
        this.view.setVisibility(this.visibility);
        super.onDetached();
    }
}
