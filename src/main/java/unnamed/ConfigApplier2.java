/*
 * Consumer that reports the held ItemConfig's status to the given callback by calling its onError
 * method.
 */
package unnamed;

public final class ConfigApplier2 implements Consumer3 {

   public final ItemConfig holder;

   public ConfigApplier2(ItemConfig holder) {
      this.holder = holder;
   }

   @Override
   public final void accept(Object callback) {
      ItemConfig ad = this.holder;
      ((AdServiceCallback)callback).onError(ad.status);
   }
}
