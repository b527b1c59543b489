/*
 * Supplies EdgeMessageValidator objects: create() returns one shared factory kept in
 * InstanceHolder, and each get() builds a fresh validator with no arguments.
 */
package com.jalnovo.sdk.internal.sockets;

import unnamed.Factory2;

public final class EdgeMessageValidator_Factory implements Factory2 {
  public static EdgeMessageValidator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EdgeMessageValidator newInstance() {
    return new EdgeMessageValidator();
  }

  @Override
  public EdgeMessageValidator get() {
    return newInstance();
  }

  /**
   * INSTANCE is set during this class's initialization, which first happens on getInstance().
   */
  public abstract static class InstanceHolder {
    private static final EdgeMessageValidator_Factory INSTANCE = new EdgeMessageValidator_Factory();

    public static EdgeMessageValidator_Factory getInstance() {
      return INSTANCE;
    }
  }
}
