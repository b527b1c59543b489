/*
 * Defines typed extras keys for image requests, each built with a starting value. Size starts with
 * the default resolver; config and color space come from BitmapDefaults; hardware and conversion
 * start true, RGB 565 false, lifecycle null. Setters write through the builder's extrasBuilder and
 * return the same builder for chaining. Getters read through ExtrasReader, from the request for
 * ContentSource2 receivers and from the options for HttpRequestMeta receivers. The first parameter
 * of each function acts as its receiver.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import androidx.lifecycle.Lifecycle;

public abstract class RequestKeys {
    public static final RequestExtras.Key sizeKey = new RequestExtras.Key(SizeSpec.Resolver.DEFAULT);

    public static final RequestExtras.Key configKey = new RequestExtras.Key(BitmapDefaults.config());

    public static final RequestExtras.Key colorSpaceKey = new RequestExtras.Key(BitmapDefaults.colorSpace());

    public static final RequestExtras.Key allowHardwareKey = new RequestExtras.Key(Boolean.TRUE);

    public static final RequestExtras.Key lifecycleKey = new RequestExtras.Key(null);

    public static final RequestExtras.Key allowConversionKey = new RequestExtras.Key(Boolean.TRUE);

    public static final RequestExtras.Key allowRgb565Key = new RequestExtras.Key(Boolean.FALSE);

    public static final ContentSource2.Builder setAllowConversion(ContentSource2.Builder $this$setAllowConversion, boolean allowConversion) {
        $this$setAllowConversion.extrasBuilder().put(allowConversionKey, allowConversion);
        return $this$setAllowConversion;
    }

    /**
     * Converts the int with sizeOf and then stores it under sizeKey, so setSize(builder, 0) stores
     * SizeSpec.Resolver.DEFAULT.
     */
    public static final LoaderSettings.Builder setSize(LoaderSettings.Builder $this$setSize, int size) {
        return setSizeResolver($this$setSize, sizeOf(size));
    }

    public static final boolean getAllowConversion(ContentSource2 $this$allowConversion) {
        return (Boolean) ExtrasReader.fromRequest($this$allowConversion, allowConversionKey);
    }

    /**
     * Returns the shared key whichever Companion is passed; the receiver only lets the function be
     * called as an extension.
     */
    public static final RequestExtras.Key getAllowRgb565Key(RequestExtras.Key.Companion $this$allowRgb565) {
        return allowRgb565Key;
    }

    public static final boolean getAllowRgb565(ContentSource2 $this$allowRgb565) {
        return (Boolean) ExtrasReader.fromRequest($this$allowRgb565, allowRgb565Key);
    }

    public static final boolean getAllowRgb565FromRef(HttpRequestMeta $this$allowRgb565) {
        return (Boolean) ExtrasReader.fromOptions($this$allowRgb565, allowRgb565Key);
    }

    public static final RequestExtras.Key getConfigKey(RequestExtras.Key.Companion $this$bitmapConfig) {
        return configKey;
    }

    public static final Bitmap.Config getBitmapConfig(ContentSource2 $this$bitmapConfig) {
        return (Bitmap.Config) ExtrasReader.fromRequest($this$bitmapConfig, configKey);
    }

    public static final Bitmap.Config getBitmapConfigFrom(HttpRequestMeta $this$bitmapConfig) {
        return (Bitmap.Config) ExtrasReader.fromOptions($this$bitmapConfig, configKey);
    }

    /**
     * Color space and hardware are read only from options; this class defines no request-level
     * getter for either.
     */
    public static final ColorSpace getColorSpace(HttpRequestMeta $this$colorSpace) {
        return (ColorSpace) ExtrasReader.fromOptions($this$colorSpace, colorSpaceKey);
    }

    public static final Lifecycle getLifecycle(ContentSource2 $this$lifecycle) {
        return (Lifecycle) ExtrasReader.fromRequest($this$lifecycle, lifecycleKey);
    }

    public static final boolean getAllowHardware(HttpRequestMeta $this$allowHardware) {
        return (Boolean) ExtrasReader.fromOptions($this$allowHardware, allowHardwareKey);
    }

    public static final SizeSpec.Resolver getSize(ContentSource2 $this$size) {
        return (SizeSpec.Resolver) ExtrasReader.fromRequest($this$size, sizeKey);
    }

    /**
     * Positive sizes become an ImageTransition.Factory built from the size, while 0 and negatives
     * fall back to SizeSpec.Resolver.DEFAULT. So setSize(builder, 128) and setSize(builder, -1)
     * store different resolvers.
     */
    public static final SizeSpec.Resolver sizeOf(int $this$sizeOf) {
        if ($this$sizeOf > 0) {
            return new ImageTransition.Factory($this$sizeOf, false, 2, null);
        }
        return SizeSpec.Resolver.DEFAULT;
    }

    /**
     * Both setSize and direct callers end here, and the resolver goes into the builder's extras
     * under sizeKey.
     */
    public static final LoaderSettings.Builder setSizeResolver(LoaderSettings.Builder $this$setSizeResolver, SizeSpec.Resolver sizeResolver) {
        $this$setSizeResolver.extrasBuilder().put(sizeKey, sizeResolver);
        return $this$setSizeResolver;
    }
}
