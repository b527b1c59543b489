/*
 * When the adActionGmsg flag is on in ConfigStore, turns an action message's parameters into a
 * load or show call on the AdManager2.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class AdActionGmsgHandler implements MapConsumer {
   public final AdManager2 adManager;

   public AdActionGmsgHandler(AdManager2 adManager) {
      this.adManager = adManager;
   }

   @Override
   public final void accept(Object source, Map params) {
      Flag flag = Flags2.adActionGmsg;
      if ((Boolean)ConfigStore.instance().get(flag)) {
         String action = (String)params.get("action");
         String adUnitId = (String)params.get("adUnitId");
         String redirectUrl = (String)params.get("redirectUrl");
         // Action, adUnitId and redirectUrl must all be non-empty, or the message is dropped.
         if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(redirectUrl)) {
            String format = (String)params.get("format");
            // A "load" without a format is dropped, and actions other than "load" and "show" do
            // nothing.
            if (action.equals("load")) {
               if (!TextUtils.isEmpty(format)) {
                  AdManager2 manager = this.adManager;
                  manager.loadAd(adUnitId, format, redirectUrl);
                  return;
               }

               return;
            }

            if (action.equals("show")) {
               AdManager2 manager = this.adManager;
               manager.showAd(adUnitId, redirectUrl);
            }
         }

      }
   }
}
