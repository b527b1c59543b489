/*
 * Immutable value holder for a notification's id, end-activity flag, deeplink, image list and
 * content. equals and hashCode use the same five fields, so equal instances hash alike, and
 * toString lists all five.
 */
package unnamed;

import java.util.List;

public final class NotificationData2 {
   public final String id;
   public final boolean endActivity;
   public final String deeplink;
   public final List images;
   public final Object content;

   public NotificationData2(String id, boolean endActivity, String deeplink, List images, Object content) {
      this.id = id;
      this.endActivity = endActivity;
      this.deeplink = deeplink;
      this.images = images;
      this.content = content;
   }

   public final String getId() {
      return this.id;
   }

   public final List getImages() {
      return this.images;
   }

   public final String getDeeplink() {
      return this.deeplink;
   }

   public final Object getContent() {
      return this.content;
   }

   @Override
   public String toString() {
      String id = this.id;
      boolean endActivity = this.endActivity;
      String deeplink = this.deeplink;
      List images = this.images;
      Object content = this.content;
      // endActivity prints as true or false through string concatenation, and null fields print as
      // null.
      return "NotificationData(id=" + id + ", endActivity=" + endActivity + ", deeplink=" + deeplink + ", images=" + images + ", content=" + content + ")";
   }

   @Override
   public int hashCode() {
      // id and images are hashed without a null check, so hashCode needs both to be non-null.
      // deeplink and content may be null and then count as 0.
      int result = this.id.hashCode();
      // Each step multiplies the running hash by 31 before adding the next field, so field order
      // changes the result.
      result = result * 31 + Boolean.hashCode(this.endActivity);
      result = result * 31 + (this.deeplink == null ? 0 : this.deeplink.hashCode());
      result = result * 31 + this.images.hashCode();
      result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // The same-reference check comes first. Fields are then compared in declaration order, and
      // the first difference returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationData2)) {
         return false;
      } else {
         NotificationData2 that = (NotificationData2)other;
         if (!Equality.areEqual(this.id, that.id)) {
            return false;
         } else if (this.endActivity != that.endActivity) {
            return false;
         } else if (!Equality.areEqual(this.deeplink, that.deeplink)) {
            return false;
         } else if (!Equality.areEqual(this.images, that.images)) {
            return false;
         } else {
            return Equality.areEqual(this.content, that.content);
         }
      }
   }
}
