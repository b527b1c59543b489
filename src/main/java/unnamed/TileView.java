/*
 * Tile exposing an icon drawable and its Android view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface TileView extends TileBase {
    Drawable getIcon();

    View getView();
}
