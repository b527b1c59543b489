/*
 * Function that captures five values and, when invoked, passes them with its argument to
 * ClassifierBuilder.build. The argument is cast to ClassifierResolver, so any other type raises
 * ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class BoundInvoker5 implements Function1 {

  public final Annotations config;
  public final List items;
  public final MemberScope callback;
  public final boolean enabled;
  public final ResolvedValue handler;

  public BoundInvoker5(Annotations config, List items, MemberScope callback,
      boolean enabled, ResolvedValue handler) {
    this.config = config;
    this.items = items;
    this.callback = callback;
    this.enabled = enabled;
    this.handler = handler;
  }

  @Override
  public Object invoke(Object c) {
    return ClassifierBuilder.build(config, items, callback, enabled, handler, (ClassifierResolver) c);
  }
}
