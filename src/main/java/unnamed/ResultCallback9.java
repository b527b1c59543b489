/*
 * Routes a response result back to the ad manager under the key and tag given at construction.
 */
package unnamed;

public final class ResultCallback9 extends Response3.ResponseCallback {
   public final String key;
   public final String tag;
   public final AdManager2 manager;

   public ResultCallback9(AdManager2 manager, String key, String tag) {
      this.key = key;
      this.tag = tag;
      this.manager = manager;
   }

   @Override
   public final void onError(AdError2 error) {
      // The error is parsed into the manager's own form before being reported with the tag.
      AdManager2.reportError(this.manager, AdManager2.parseError(error), this.tag);
   }

   @Override
   public final void onSuccess(Object result) {
      String key = this.key;
      // The result is assumed to be a Response3; anything else fails the cast.
      Response3 response = (Response3)result;
      String tag = this.tag;
      this.manager.handleResponse(key, response, tag);
   }
}
