/*
 * Callback bound to an AdManager2, a key and a name. A failure is described and reported under the
 * name. A success casts the response to AdResponse and passes it to handleResponse with the key
 * and the name.
 */
package unnamed;

public final class StreamCallback extends BaseHolder {

   public final String key;
   public final String name;
   public final AdManager2 handler;

   public StreamCallback(AdManager2 adManager, String key, String name) {
      super();
      this.key = key;
      this.name = name;
      this.handler = adManager;
   }

   @Override
   public final void onFailure(AdError error) {
      AdManager2.reportError(this.handler, AdManager2.describeError(error), this.name);
   }

   @Override
   public final void onSuccess(Object response) {
      this.handler.handleResponse(this.key, (AdResponse) response, this.name);
   }
}
