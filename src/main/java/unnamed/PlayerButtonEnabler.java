/*
 * Keeps a view enabled only while the playback metrics allow interaction. While its lifecycle
 * scope is active, it listens for Metrics progress, ready and ended callbacks. It registers in
 * onEnter and removes itself in onExit, and the progress and ready callbacks recompute the state
 * through updateEnabledState.
 */
package unnamed;

import android.view.View;

public final class PlayerButtonEnabler extends LifecycleObserver2 implements Metrics.Listener {
    public final View button;
    public final PlayerController controller;

    public PlayerButtonEnabler(View view, PlayerController playerController) {
        this.button = view;
        this.controller = playerController;
        // Starts disabled until the first update runs.
        view.setEnabled(false);
    }

    @Override
    public final void onProgress(long positionMs, long durationMs) {
        updateEnabledState();
    }

    @Override
    public final void onReady() {
        updateEnabledState();
    }

    @Override
    public final void onEnded() {
        this.button.setEnabled(false);
    }

    @Override
    public final void onEnter(Transition2 scope) {
        super.onEnter(scope);
        Metrics analytics = getMetrics();
        if (analytics != null) {
            analytics.addListener(this, 1000L);
        }
        updateEnabledState();
    }

    @Override
    public final void onExit() {
        Metrics analytics = getMetrics();
        if (analytics != null) {
            analytics.removeListener(this);
        }
        this.button.setEnabled(false);
        super.onExit();
        updateEnabledState();
    }

    public final void updateEnabledState() {
        // Enables the view when metrics exist, are available and have not ended, and either
        // playback is not running, or the player is visible and the controller is not loading.
        // Every other case, including null metrics, disables it.
        boolean enabled = false;
        Metrics analytics = getMetrics();
        if (analytics != null && analytics.isAvailable() && !analytics.isEnded()) {
            if (!analytics.isPlaying()) {
                this.button.setEnabled(true);
                return;
            }
            View view = this.button;
            if (analytics.isPlayerVisible() && !this.controller.isLoading()) {
                enabled = true;
            }
            view.setEnabled(enabled);
            return;
        }
        this.button.setEnabled(false);
    }
}
