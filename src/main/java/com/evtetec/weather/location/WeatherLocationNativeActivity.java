/*
 * A toolbar activity for weather locations. It exposes the toolbar and menu ids set in its
 * constructor to BaseToolbarActivity and turns the toolbar's home button into a back press.
 */
package com.evtetec.weather.location;

import android.view.MenuItem;

import unnamed.ActivityUtils;
import unnamed.BaseToolbarActivity;
import unnamed.ViewIds6;
import unnamed.WeatherMenuIds;

public final class WeatherLocationNativeActivity extends BaseToolbarActivity {

    public static final int DEFAULT_NAV_ICON = BaseToolbarActivity.DEFAULT_MENU_FLAGS;

    @Override
    public int getMenuResId() {
        return menuId;
    }

    @Override
    public int getToolbarId() {
        return toolbarId;
    }

    public final int menuId;
    public final int toolbarId;

    /**
     * Both ids are fixed at construction, and the overridden getters return these final fields.
     */
    public WeatherLocationNativeActivity() {
        this.toolbarId = ViewIds6.toolbar;
        this.menuId = WeatherMenuIds.weather_location_menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();

        // Consuming the home item returns true so the base class does not handle it again.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.triggerBackPress(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
