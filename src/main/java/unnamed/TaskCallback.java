/*
 * Declares success and failure callbacks that each receive a RateResult.
 */
package unnamed;

public interface TaskCallback extends RateListener {

    void onFailure(RateResult rateResult);

    void onSuccess(RateResult rateResult);
}
