/*
 * Dagger-style factory that returns the ViewModelStoreOwner held by a ViewModelHolder. Each get
 * calls ownerOf, which reads owner.getOwner() and passes it through Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider implements Factory2 {
  public final ViewModelHolder owner;

  public ViewModelStoreOwnerProvider(ViewModelHolder owner) {
    this.owner = owner;
  }

  @Override
  public final ViewModelStoreOwner get() {
    return ownerOf(owner);
  }

  public static ViewModelStoreOwnerProvider create(ViewModelHolder owner) {
    return new ViewModelStoreOwnerProvider(owner);
  }

  public static ViewModelStoreOwner ownerOf(ViewModelHolder owner) {
    return Preconditions3.checkNotNull(owner.getOwner());
  }
}
