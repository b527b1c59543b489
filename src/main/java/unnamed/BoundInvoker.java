/*
 * A Kotlin no-argument function whose invoke passes the owner, fixed at construction, to
 * BoundOwner.produce and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundInvoker implements Function0 {
  public final BoundOwner owner;

  public BoundInvoker(BoundOwner owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return BoundOwner.produce(this.owner);
  }
}
