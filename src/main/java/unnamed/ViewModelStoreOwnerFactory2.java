/*
 * Factory2 that provides a ViewModelStoreOwner from a FragmentAccessor, checked through
 * Preconditions3.checkProvided. get asks the accessor again on every call, and create builds the
 * factory around a given accessor.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerFactory2 implements Factory2 {
   public final FragmentAccessor provider;

   public ViewModelStoreOwnerFactory2(FragmentAccessor provider) {
      this.provider = provider;
   }

   public static ViewModelStoreOwner provideViewModelStoreOwner(FragmentAccessor accessor) {
      return Preconditions3.checkProvided(accessor.getViewModelStoreOwner());
   }

   public static ViewModelStoreOwnerFactory2 create(FragmentAccessor provider) {
      return new ViewModelStoreOwnerFactory2(provider);
   }

   @Override
   public ViewModelStoreOwner get() {
      return provideViewModelStoreOwner(this.provider);
   }
}
