/*
 * Callback with three hooks: a result carrying an ItemConfig, a ready signal, and an AdShowFailure
 * event.
 */
package unnamed;

public interface ResultListener8 {

    void onResult(ItemConfig itemConfig);

    void onReady();

    void onEvent(AdShowFailure adShowFailure);
}
