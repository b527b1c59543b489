/*
 * No-argument function that returns ProviderHost.resolveValue for the host it was built with,
 * every time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderCallback implements Function0<Object> {

  public final ProviderHost target;


  @Override
  public Object invoke() {
    return ProviderHost.resolveValue(this.target);
  }

  public ProviderCallback(ProviderHost target) {
    this.target = target;
  }
}
