package com.evtetec.gallery;

import unnamed.BaseToolbarActivity;
import unnamed.MenuResources2;
import unnamed.ResourceIds;

/**
 *  A simple [BaseToolbarActivity] displaying a toolbar with a menu.
 */
public final class ImageGalleryActivity extends BaseToolbarActivity {
    /**
     * Both overrides return fixed resource ids, so every instance shows the same menu and toolbar.
     */
    @Override
    public int getMenuResId() {
        return MenuResources2.image_gallery_menu;
    }

    @Override
    public int getToolbarId() {
        return ResourceIds.toolbar;
    }
}
