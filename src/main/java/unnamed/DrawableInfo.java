package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An icon {@link Drawable} with two texts.
 */

public abstract class DrawableInfo {
	/**
	 * Subclasses must supply the title, description and icon; no defaults exist here.
	 */
	public abstract String getTitle();

	public abstract String getDescription();

	public abstract Drawable getIcon();
}
