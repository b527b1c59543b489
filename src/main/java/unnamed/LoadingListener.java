package unnamed;

/**
 * Shows and hides a screen's loading indicator.
 */
public interface LoadingListener {
    void showLoading();

    void hideLoading();
}
