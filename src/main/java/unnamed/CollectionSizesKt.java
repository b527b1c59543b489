/*
 * Returns how many items a carousel state holds in its item list.
 */
package unnamed;

public abstract class CollectionSizesKt {
   
   public static final int sizeOf(CarouselState state) {
      return state.getItems().size();
   }
}
