/*
 * Sets the logger field on an ActivityFlagParser. injectMembers fetches one value from the stored
 * provider's get, casts it to Logger and assigns it through injectLogger, which callers can also
 * use directly.
 */
package com.evtetec.id.android.utils;

import com.evtetec.id.android.logging.Logger;

import n50.b_2;

import q50.g_2;

public final class ActivityFlagParser_MembersInjector implements b_2 {
    private final g_2 loggerProvider;

    public ActivityFlagParser_MembersInjector(g_2 logger) {
        this.loggerProvider = logger;
    }

    public static b_2 create(g_2 logger) {
        return new ActivityFlagParser_MembersInjector(logger);
    }

    public static void injectLogger(ActivityFlagParser activityFlagParser, Logger logger) {
        activityFlagParser.logger = logger;
    }

    /**
     * Casts the untyped instance to ActivityFlagParser, so passing any other type throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ActivityFlagParser) instance);
    }

    public void injectMembers(ActivityFlagParser instance) {
        injectLogger(instance, (Logger) this.loggerProvider.get());
    }
}
