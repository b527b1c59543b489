/*
 * A toolbar activity for search. It supplies its search menu and toolbar ids, sends a ScrollEvent
 * on every pause, and maps the toolbar's home button to a back press.
 */
package com.evtetec.search.libsearch.search;

import android.view.MenuItem;

import unnamed.ActivityUtils;
import unnamed.BaseToolbarActivity;
import unnamed.ViewIds5;
import unnamed.MenuResources2;
import unnamed.ScrollEvent;

public final class LegacySearchActivity extends BaseToolbarActivity {

    @Override
    public int getMenuResId() {
        return MenuResources2.search_menu;
    }

    @Override
    public int getToolbarId() {
        return ViewIds5.searchToolBar;
    }

    @Override
    public void onPause() {
        super.onPause();
        sendEvent(ScrollEvent.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();

        // Only the home item is consumed here; every other item is passed to BaseToolbarActivity.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.triggerBackPress(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
