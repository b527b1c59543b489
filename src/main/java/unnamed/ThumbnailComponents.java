/*
 * Builds the ImageConfiguration for a thumbnail in a Compose context: a box sized by sizeSpec that
 * carries the style and content description, and image content using the photo-unavailable icon,
 * tied to SingletonState.LoadingState, as its placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ThumbnailComponents {
    public static final ImageConfiguration thumbnailConfiguration(ImageModel imageModel, SizeSpec sizeSpec, String contentDescription, ImageRequest imageConfig, ViewStyleConfiguration styleConfig, Composer composer, int changed, int defaults) {
        // sizeSpec must not be null; getClass throws NullPointerException otherwise.
        sizeSpec.getClass();
        // Bits of "defaults" mark the parameters left at their default values
        String description = (defaults & 4) != 0 ? "" : contentDescription;
        // For example, defaults 0x0C gives an empty description and a new ImageRequest, while
        // styleConfig is used as passed.
        ImageRequest displayConfig = (defaults & 8) != 0 ? new ImageRequest() : imageConfig;
        ViewStyleConfiguration viewStyle = (defaults & 0x10) != 0 ? new ViewStyleConfiguration() : styleConfig;
        // Trace start and end are each guarded by the same check, so tracing wraps the
        // construction only when a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1759044139, changed, -1,
                    "com.evtetec.cuento.compose.abcnews.components.providers.containers.thumbnailConfiguration (ThumbnailConfiguration.kt:38)");
        }
        BoxConfig boxConfig = new BoxConfig(sizeSpec, null, null, null, false, 0L, 62, null);
        AccessibilityConfiguration accessibility = new AccessibilityConfiguration(description, null, null, false, null, false, false, 126, null);
        Box box = new Box(boxConfig, viewStyle, null, null, accessibility, 12, null);
        int icon_photo_unavailable = IconResources.icon_photo_unavailable;
        SingletonState.LoadingState loadingState = SingletonState.LoadingState.INSTANCE;
        IconSource.FromResourceId placeholderIcon = new IconSource.FromResourceId(icon_photo_unavailable, loadingState, null, null);
        ImagePlaceholders placeholders = new ImagePlaceholders(null, placeholderIcon, null);
        ImageContentConfiguration contentConfiguration = new ImageContentConfiguration(imageModel, null, displayConfig, placeholders, 2, null);
        // The second BoxConfig and the AccessibilityConfiguration use all their default values.
        ImageConfiguration imageConfiguration = new ImageConfiguration(box, new BoxConfig(null, null, null, null, false, 0L, 63, null), contentConfiguration, new AccessibilityConfiguration());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return imageConfiguration;
    }
}
