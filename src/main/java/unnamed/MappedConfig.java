/*
 * Holds a mapping function with a minimum and a maximum int for ConfigProvider2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MappedConfig implements ConfigProvider2 {
  public final Function1 mapper;
  public final int min;
  public final int max;

  public MappedConfig(Function1 mapper, int min, int max) {
    // A null mapper throws NullPointerException here, before any field is set.
    mapper.getClass();
    this.mapper = mapper;
    this.min = min;
    this.max = max;
  }
}
