/*
 * Callback that receives a Result4 through onResult, then a completion signal through onFinished.
 */
package unnamed;

public interface Listener extends UsageReportingApiClient.Callback2 {
    void onResult(Result4 result);

    void onFinished();
}
