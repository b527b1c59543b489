/*
 * Callback contract with one method for request events and one for response events.
 */
package unnamed;

public interface ResultListener {
    public void onResponse(ResponseEvent response);

    public void onRequest(RequestEvent request);
}
