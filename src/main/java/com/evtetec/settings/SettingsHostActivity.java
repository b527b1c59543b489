/*
 * A toolbar activity hosting settings. It supplies toolbar and menu ids and, through its post-init
 * action, sends a FilterEventSource event.
 */
package com.evtetec.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BaseToolbarActivity;
import unnamed.ResourceIds3;
import unnamed.MenuResources2;
import unnamed.FilterEventSource;

public final class SettingsHostActivity extends BaseToolbarActivity {

    @Override
    public int getToolbarId() {
        return ResourceIds3.toolBar;
    }

    @Override
    public int getMenuResId() {
        return MenuResources2.menu_settings;
    }

    public static Unit returnToCaller(final SettingsHostActivity activity) {
        activity.sendEvent(FilterEventSource.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Function0 getPostInitAction() {
        // The lambda defers the event until BaseToolbarActivity invokes the action, and it returns
        // Unit as Function0 requires.
        return () -> returnToCaller(this);
    }

}
