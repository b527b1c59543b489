/*
 * Forwards an ad click to the stored reporter, passing along the click data held by the client
 * request supplied at construction.
 */
package unnamed;

public final class AdClickListener implements SuccessListener2 {
  public final AdClickReporter listener;
  public final ClientRequest adInfo;

  public AdClickListener(AdClickReporter listener, ClientRequest clientRequest) {
    this.listener = listener;
    this.adInfo = clientRequest;
  }

  @Override
  public final void onAdClicked() {
    ClientRequest clientRequest = adInfo;
    // The clickData field is read at click time, not when the listener is built.
    listener.reportClick(clientRequest.clickData);
  }
}
