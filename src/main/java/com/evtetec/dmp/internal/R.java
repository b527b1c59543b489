package com.evtetec.dmp.internal;

public final class R {
  private R() {
  }

  public static final class raw {
    public static int omsdk_v1 = 2131886569;

    private raw() {
    }
  }
}
