/*
 * Base activity that supplies the menu and toolbar resource ids, holds a Courier for sending
 * events, and turns volume key releases and the toolbar home button into events. The courier must
 * be set through setCourier or setCourierFrom before getCourier runs or the home item is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;

public abstract class BaseMenuActivity extends BaseToolbarActivity {
    public static final int VOLUME_STEP_COUNT = 8;
    public Courier courier;

    @Override
    public int getMenuResId() {
        return ResourceMenuIds.menu_entity_layout;
    }

    @Override
    public int getToolbarId() {
        return ResourceViewIds.toolbar;
    }

    public final Courier getCourier() {
        Courier courier = this.courier;
        if (courier != null) {
            return courier;
        }
        // An unset courier is reported through throwUninitialized; the null below is returned only
        // if that call returns.
        ObjectEquality.throwUninitialized("courier");
        return null;
    }

    public final void setCourierFrom(ComponentSource hb) {
        hb.getClass();
        ComponentSource hb2 = hb;
        Courier courier = hb2.getCourier();
        setCourier(courier);
    }

    public final void setCourier(Courier courier) {
        courier.getClass();
        this.courier = courier;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 24 and 25 are Android's volume-up and volume-down key codes; up posts true and down
            // posts false.
            case 24:
                postEvent(new VolumeEvent(true));
                break;
            case 25:
                postEvent(new VolumeEvent(false));
                break;
        }
        // Volume keys still reach super, so the platform's own key handling continues after the
        // event is posted.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        if (item.getItemId() == android.R.id.home) {
            getCourier().send(HomePressedEvent.INSTANCE);
            // The home item sends its event before the back press and returns true, so super never
            // sees it.
            ActivityUtils.triggerBackPress(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
