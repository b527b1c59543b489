/*
 * Reports ad load errors and receives host lifecycle events.
 */
package unnamed;

public interface ErrorReporter3 {
    void report(AdLoadedEvent adFormat, String error, String type);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();
}
