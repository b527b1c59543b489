/*
 * Builds a badge view with rounded corners filled with the config's background color. When the
 * config has text, a text view is added and the icon is placed to its right. The icon shows
 * nothing for null or empty images, a static drawable for exactly one image, and a frame animation
 * for two or more. The animation, when present, starts when the view is attached to a window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public final class AnimatedIconLayout extends RelativeLayout {
    /**
     * There are eight values because each of the four corners takes an x radius and a y radius,
     * all 5 px here.
     */
    public static final float[] CORNER_RADII = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
    /**
     * frameAnimation is set only when the config has two or more images, so onAttachedToWindow
     * skips it when it is null.
     */
    public AnimationDrawable frameAnimation;

    public AnimatedIconLayout(Context context, BadgeConfig config, RelativeLayout.LayoutParams params) {
        super(context);
        ArgumentChecks.checkNotNull(config);
        ShapeDrawable border = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        border.getPaint().setColor(config.getBackgroundColor());
        setLayoutParams(params);
        setBackground(border);
        // A value of -2 is WRAP_CONTENT in both dimensions. These params are created first so the
        // text branch can add a positioning rule to them.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
        if (!TextUtils.isEmpty(config.getText())) {
            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-2, -2);
            TextView text = new TextView(context);
            text.setLayoutParams(textViewParams);
            // The text view gets a fixed id so that the icon's RIGHT_OF rule can refer to it.
            text.setId(1195835393);
            text.setTypeface(Typeface.DEFAULT);
            text.setText(config.getText());
            text.setTextColor(config.getTextColor());
            text.setTextSize(config.getTextSize());
            Logs.getInstance();
            // 4 dp is converted to pixels for the left padding, and again for the right padding,
            // so the padding scales with screen density.
            int padding = DisplayUtils.dpToPx(context, 4);
            Logs.getInstance();
            int spacing = DisplayUtils.dpToPx(context, 4);
            text.setPadding(padding, 0, spacing, 0);
            addView(text);
            // Rule 1 is RelativeLayout.RIGHT_OF, which places the icon just after the text.
            iconParams.addRule(1, text.getId());
        }
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(iconParams);
        icon.setId(1195835394);
        List<BadgeFrame> frames = config.getImages();
        // For example, a null list or zero frames leaves the icon empty, one frame sets a static
        // drawable, and three frames build a three-frame animation.
        if (frames == null || frames.size() <= 1) {
            if (frames != null && frames.size() == 1) {
                // If loading the drawable throws, the exception is logged and the icon stays
                // empty. Construction still finishes.
                try {
                    icon.setImageDrawable((Drawable) ImageLoader3.unwrap(((BadgeFrame) frames.get(0)).getDrawableWrapper()));
                } catch (Exception err) {
                    Logger5.e("Error while getting drawable.", err);
                }
            }
        } else {
            this.frameAnimation = new AnimationDrawable();
            for (BadgeFrame element : frames) {
                // A frame that fails to load is logged and skipped, and the remaining frames are
                // still added. Each added frame uses the same config frame duration.
                try {
                    Drawable drawable = (Drawable) ImageLoader3.unwrap(element.getDrawableWrapper());
                    this.frameAnimation.addFrame(drawable, config.getFrameDuration());
                } catch (Exception err2) {
                    Logger5.e("Error while getting drawable.", err2);
                }
            }
            // The animation is set as the icon's background, not as its image drawable.
            icon.setBackground(this.frameAnimation);
        }
        addView(icon);
    }

    @Override
    public final void onAttachedToWindow() {
        AnimationDrawable animationDrawable = this.frameAnimation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        super.onAttachedToWindow();
    }
}
