/*
 * Iterator3 whose get() casts its source to ContextHolder2, reads its Context and wraps it in a
 * new ContextHandle on every call.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Iterator3 {
  public final ValueSource source;

  public ContextSupplier(ValueSource source) {
    this.source = source;
  }

  @Override
  public final ContextHandle get() {
    Context firstContext = ((ContextHolder2) source).getContext();
    return new ContextHandle(firstContext);
  }
}
