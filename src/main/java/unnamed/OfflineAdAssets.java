/*
 * Immutable value holding an advertiser name, an image URL and an optional icon, exposed through
 * the DrawableInfo getters: getTitle returns the name and getDescription returns the URL. The
 * constructor rejects a null name or URL, while the icon may be null. Equality, hashing and the
 * text form are all built from these same three fields, so they stay consistent with each other.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets extends DrawableInfo {
   public final String advertiserName;
   public final String imageUrl;
   public final Drawable icon;

   public OfflineAdAssets(String advertiserName, String imageUrl, Drawable icon) {
      if (advertiserName == null) {
         // The following throw null ends construction even if the helper returns, so a missing
         // name never leaves a half-built object.
         NullChecks.throwNullPointer("Null advertiserName");
         throw null;
      } else {
         this.advertiserName = advertiserName;
         if (imageUrl == null) {
            NullChecks.throwNullPointer("Null imageUrl");
            throw null;
         } else {
            this.imageUrl = imageUrl;
            this.icon = icon;
         }
      }
   }

   @Override
   public final Drawable getIcon() {
      return this.icon;
   }

   @Override
   public final String getTitle() {
      return this.advertiserName;
   }

   @Override
   public final String getDescription() {
      return this.imageUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof DrawableInfo) {
            DrawableInfo info = (DrawableInfo)other;
            // Reads the other side through its getters, so any DrawableInfo with matching title
            // and description can compare equal.
            if (this.advertiserName.equals(info.getTitle()) && this.imageUrl.equals(info.getDescription())) {
               Drawable ownIcon = this.icon;
               Drawable otherIcon = info.getIcon();
               // A null icon matches only another null icon; otherwise the icon's own equals
               // decides.
               if (ownIcon == null) {
                  if (otherIcon == null) {
                     return true;
                  }
               } else if (ownIcon.equals(otherIcon)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      String name = this.advertiserName;
      String url = this.imageUrl;
      Drawable iconValue = this.icon;
      int nameHash = name.hashCode();
      int urlHash = url.hashCode();
      byte nullHash = 0;
      // Mixes name, URL and icon in that order, multiplying by 1000003 between steps; a null icon
      // contributes 0, matching equals where two null icons are equal.
      int hash = nameHash ^ 1000003;
      int combined = hash * 1000003 ^ urlHash;
      if (iconValue == null) {
         hash = nullHash;
      } else {
         hash = iconValue.hashCode();
      }

      return combined * 1000003 ^ hash;
   }

   @Override
   public final String toString() {
      String name = this.advertiserName;
      String url = this.imageUrl;
      String iconText = String.valueOf(this.icon);
      return (new StringBuilder(
            58 + name.length() + url.length() + iconText.length()
         ))
         .append("OfflineAdAssets{advertiserName=")
         .append(name)
         .append(", imageUrl=")
         .append(url)
         .append(", icon=")
         .append(iconText)
         .append("}")
         .toString();
   }
}
