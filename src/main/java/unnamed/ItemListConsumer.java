/*
 * Delivers the held ItemList to the listener passed in, which must be an AdRewardListener for the
 * cast to succeed.
 */
package unnamed;

public final class ItemListConsumer implements Consumer2 {
   public final ItemList items;

   public ItemListConsumer(ItemList items) {
      this.items = items;
   }

   @Override
   public final void accept(Object listener) {
      ((AdRewardListener)listener).onItemsReceived(this.items);
   }
}
