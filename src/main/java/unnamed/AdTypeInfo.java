/*
 * Derives an ad format name from a request source, then maps it to an AdFormat value or to its
 * lowercase form.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdTypeInfo {
   public final String type;

   public AdTypeInfo(AdRequestSource source, FormatToken token) {
      this.type = AdRequestSource.getFormatName(source);
   }

   public final AdFormat getAdType() {
      // Matching is case-sensitive, so "banner" falls to the default; a null type would throw
      // NullPointerException here.
      switch (this.type) {
         case "NATIVE":
            return AdFormat.AD_LOADER;
         case "INTERSTITIAL":
            return AdFormat.INTERSTITIAL;
         case "REWARDED":
            return AdFormat.REWARD_BASED_VIDEO_AD;
         case "BANNER":
            return AdFormat.BANNER;
         default:
            break;
      }

      return AdFormat.AD_INITIATER_UNSPECIFIED;
   }

   public final String getNormalizedName() {
      // Locale.ROOT keeps lowercasing independent of the device locale, so "INTERSTITIAL" becomes
      // "interstitial" everywhere.
      return this.type.toLowerCase(Locale.ROOT);
   }

   public final Set getNormalizedTypes() {
      HashSet types = new HashSet();
      types.add(this.type.toLowerCase(Locale.ROOT));
      return types;
   }
}
