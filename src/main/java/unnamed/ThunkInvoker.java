/*
 * A zero-argument function that computes the host's value through LazyHost.computeValue each time
 * it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ThunkInvoker implements Function0 {
  public final LazyHost host;

  public ThunkInvoker(LazyHost host) {
    this.host = host;
  }

  @Override
  public Object invoke() {
    return LazyHost.computeValue(this.host);
  }
}
