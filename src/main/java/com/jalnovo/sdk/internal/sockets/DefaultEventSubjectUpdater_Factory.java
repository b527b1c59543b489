/*
 * Supplies DefaultEventSubjectUpdater objects, each new one wrapping the same session-info
 * provider kept at construction.
 */
package com.jalnovo.sdk.internal.sockets;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultEventSubjectUpdater_Factory implements Factory2 {
  private final Provider sessionInfoProvider;

  public DefaultEventSubjectUpdater_Factory(Provider sessionInfoProvider) {
    this.sessionInfoProvider = sessionInfoProvider;
  }

  public static DefaultEventSubjectUpdater_Factory create(Provider sessionInfoProvider) {
    return new DefaultEventSubjectUpdater_Factory(sessionInfoProvider);
  }

  public static DefaultEventSubjectUpdater newInstance(Provider sessionInfoProvider) {
    return new DefaultEventSubjectUpdater(sessionInfoProvider);
  }

  @Override
  public DefaultEventSubjectUpdater get() {
    // The provider itself is handed over, not its value, so the updater decides when the session
    // info is looked up.
    return newInstance(sessionInfoProvider);
  }
}
