/*
 * Loads remote images into ImageViews with width-based size parameters, fallbacks and error
 * backgrounds, plus ConstraintLayout aspect-ratio handling. loadUrl sends URLs that match the
 * trustedHosts set through loadWhenLaidOut, and hands other URLs to ImageLoader unchanged.
 * loadWhenLaidOut waits for a non-zero height, then sizes the request from the view width via
 * sizeStrategy. It rewrites the query through appendQueryParams and mergeQueryParams, and gives
 * the final URL to ImageLoader. Each ...Defaults method replaces one argument per set bit in mask
 * with a fixed default before delegating, and ignores its trailing Object.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class ImageLoaderUtils {

    /**
     * A Unit-returning no-op that fits a Function1 error callback; it is the default onError in
     * loadWhenLaidOutDefaults.
     */
    public static Unit ignoreError(Throwable t) {
        return Unit.INSTANCE;
    }

    /**
     * Error callback for loadWithErrorResource: it switches the view's background to the error
     * resource and drops the throwable.
     */
    public static Unit setErrorBackground(ImageView view, int errorResource, Throwable t) {
        view.setBackgroundResource(errorResource);
        return Unit.INSTANCE;
    }

    /**
     * A null resource skips the background change, but onError is always invoked with the
     * throwable.
     */
    public static Unit onLoadError(Integer errorResource, ImageView view, Function1 onError, Throwable t) {
        if (errorResource != null) {
            view.setBackgroundResource(errorResource);
        }
        onError.invoke(t);
        return Unit.INSTANCE;
    }

    /**
     * The default onError for loadWithDimensionsDefaults when mask bit 8 is set.
     */
    public static Unit ignoreFailure(Throwable t) {
        return Unit.INSTANCE;
    }

    /**
     * Forwards the failure without its cause, so callers of loadFallback see null both for blank
     * URLs and for load errors.
     */
    public static Unit notifyErrorWithoutCause(Function1 onError, Throwable t) {
        onError.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Sets the ratio to intrinsic width:height; for example, a 320x180 drawable gives "320:180". A
     * null drawable clears the ratio. The cast means the params must be ConstraintLayout ones.
     */
    public static Unit applyDrawableRatio(ViewGroup.LayoutParams layoutParams, Drawable d) {
        ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = d != null ? d.getIntrinsicWidth() + ":" + d.getIntrinsicHeight() : null;
        return Unit.INSTANCE;
    }

    /**
     * The default onSuccess for loadWhenLaidOutDefaults when mask bit 32 is set.
     */
    public static Unit ignoreDrawable(Drawable d) {
        return Unit.INSTANCE;
    }

    /**
     * Used by the layout listener; it only delegates to loadImageWithFallback.
     */
    public static final void loadImage(
            ImageView view,
            Uri imageUri,
            Drawable placeholder,
            boolean skipMemoryCache,
            boolean skipDiskCache,
            Function1<? super Drawable, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError
    ) {
        loadImageWithFallback(view, imageUri, placeholder, skipMemoryCache, skipDiskCache, onSuccess, onError);
    }

    public static final Uri appendQueryParams(
            Uri baseUri,
            Map<String, String> requestedParams
    ) {
        // A requested "0" is dropped only for keys in sizeKeys: {w=0, h=300, q=0} keeps h=300 and
        // q=0. A dropped key then keeps its original value, so a base w=500 survives a requested
        // w=0.
        Map<String, String> paramsToSet = new LinkedHashMap();
        for (Map.Entry<String, String> entry : requestedParams.entrySet()) {
            if (!ObjectEquality.areEqual(entry.getValue(), "0") || !sizeKeys.contains(entry.getKey())) {
                paramsToSet.put(entry.getKey(), entry.getValue());
            }
        }
        // The query is cleared first and every merged pair is then appended, so no original
        // parameter appears twice.
        Uri.Builder uriWithParams = baseUri.buildUpon().clearQuery();
        Map<String, String> paramsWithFallbacks = mergeQueryParams(baseUri, paramsToSet);
        for (Map.Entry<String, String> entry : paramsWithFallbacks.entrySet()) {
            uriWithParams.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        Uri resultUri = uriWithParams.build();
        return resultUri;
    }

    // Requested values win; any other key keeps its value from the original query.
    public static final Map<String, String> mergeQueryParams(
            Uri baseUri,
            Map<String, String> requestedParams
    ) {
        // Requested keys come first, then original keys not already seen. getQueryParameter
        // returns only the first value, so a repeated original key ends up with one value. For
        // example, base ?w=500&a=1&a=2 with {w=800} gives w=800&a=1.
        Sequence keysAreSet = kotlin.collections.CollectionsKt.asSequence(requestedParams.keySet());
        Set keysMarkedAsMissing = baseUri.getQueryParameterNames();
        Iterator keyIterator = kotlin.sequences.SequencesKt.distinct(
                kotlin.sequences.SequencesKt.plus(keysAreSet, keysMarkedAsMissing)
        ).iterator();
        Map<String, String> paramsWithFallbacks = new LinkedHashMap();
        while (keyIterator.hasNext()) {
            String param = (String) keyIterator.next();
            String value = requestedParams.containsKey(param) ?
                    requestedParams.get(param) : baseUri.getQueryParameter(param);
            paramsWithFallbacks.put(param, value);
        }

        return paramsWithFallbacks;
    }

    // Requests a width-bucketed size; falls back to the original URL when the parameters can't be built.
    public static final void loadImageWithFallback(
            ImageView view,
            Uri imageUri,
            Drawable placeholder,
            boolean skipMemoryCache,
            boolean skipDiskCache,
            Function1 onSuccess,
            Function1 onError
    ) {
        String imageUrl;
        try {
            try {
                // Uses the view's width at call time, mapped by sizeStrategy over sizeSteps.
                int width = sizeStrategy.bucket(view.getWidth());
                Map p = new UnisonImageParameters(width, null).toMap();
                // Because this goes through appendQueryParams, a "0" under a sizeKeys key is
                // removed rather than sent.
                Uri updatedUri = appendQueryParams(imageUri, p);
                imageUrl = updatedUri.toString();
            } catch (IllegalStateException e) {
                // Only IllegalStateException is logged and replaced by the unchanged URL, and the
                // load still goes ahead.
                LoggerHolder.INSTANCE.error().logError(e);
                imageUrl = imageUri.toString();
            }
        } catch (Throwable e) {
            // Any other throwable raised while building the URL still triggers a load of the
            // original URL before it is rethrown to the caller.
            ImageLoader.loadImageWithDefaults(
                    imageUri.toString(),
                    view,
                    onSuccess,
                    onError,
                    placeholder,
                    null,
                    skipMemoryCache,
                    skipDiskCache,
                    32,
                    null
            );
            throw e;
        }
        // The normal path: one load with the rewritten or the original URL.
        ImageLoader.loadImageWithDefaults(
                imageUrl,
                view,
                onSuccess,
                onError,
                placeholder,
                null,
                skipMemoryCache,
                skipDiskCache,
                32,
                null
        );
    }

    public static final void loadFallback(
            ImageView view,
            String url,
            Drawable placeholder,
            Drawable fallback,
            Function1 onError
    ) {
        // A blank URL with a fallback drawable shows that drawable and returns; a blank URL
        // without one ends in onError(null).
        if (url == null || StringUtils.isBlank(url)) {
            if (fallback != null) {
                ImageLoader.loadDrawable(fallback, view);
                return;
            }
        }
        if (url != null && !StringUtils.isBlank(url)) {
            // onSuccess is null here, and errors reach onError with no cause attached.
            ImageLoader.loadImageWithDefaults(
                    url,
                    view,
                    null,
                    throwable -> notifyErrorWithoutCause(onError, (Throwable) throwable),
                    placeholder,
                    fallback,
                    false,
                    false,
                    196,
                    null
            );
        } else {
            onError.invoke(null);
        }
    }

    /**
     * A URL is allowed when StringUtils.contains finds any entry of trustedHosts in it.
     */
    public static final boolean isAllowedHost(String url) {
        // With an empty set every URL is rejected; otherwise the scan stops at the first entry
        // found in the URL.
        Iterable hosts = (Iterable) trustedHosts;
        if (hosts instanceof Collection && ((Collection) hosts).isEmpty()) {
            return false;
        }
        for (String host : (Iterable<String>) hosts) {
            if (StringUtils.contains(url, host, false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    public static final void loadUrl(ImageView imageView, String url, Drawable fallback, Function1 onSuccess, Function1 onError) {
        // A null or blank URL fails at once with a null cause.
        if (url == null || StringUtils.isBlank(url)) {
            onError.invoke(null);
        } else {
            // URLs outside the trustedHosts set load as given; matching URLs go through
            // loadWhenLaidOut to get size parameters.
            if (!isAllowedHost(url)) {
                // The fallback drawable goes in the slot that other calls use for the placeholder.
                ImageLoader.loadImageWithDefaults(
                        url,
                        imageView,
                        onSuccess,
                        onError,
                        fallback,
                        null,
                        false,
                        false,
                        224,
                        null
                );
            } else {
                // Mask 28 sets bits 4, 8 and 16, so fallback becomes null and both skip flags
                // become false, while the fallback drawable stays as the placeholder.
                loadWhenLaidOutDefaults(
                        imageView,
                        url,
                        fallback,
                        null,
                        false,
                        false,
                        onSuccess,
                        onError,
                        28,
                        null
                );
            }
        }
    }

    public static final void loadWhenLaidOut(
            ImageView imageView,
            String url,
            Drawable placeholder,
            Drawable fallback,
            boolean skipMemoryCache,
            boolean skipDiskCache,
            Function1 onSuccess,
            Function1 onError
    ) {
        // Blank or non-matching URLs go to loadFallback. A zero height is taken to mean the view
        // is not laid out yet, so the load waits for the next layout change.
        if (url == null || StringUtils.isBlank(url) || !isAllowedHost(url))
            loadFallback(imageView, url, placeholder, fallback, onError);
        else if (imageView.getHeight() != 0)
            loadImageWithFallback(
                    imageView,
                    Uri.parse(url),
                    placeholder,
                    skipMemoryCache,
                    skipDiskCache,
                    onSuccess,
                    onError
            );
        else {
            View.OnLayoutChangeListener listener = createLayoutListener(
                    Uri.parse(url),
                    imageView,
                    placeholder,
                    skipMemoryCache,
                    skipDiskCache,
                    onSuccess,
                    onError
            );
            // The listener removes itself on the first layout change, so the deferred load runs
            // once.
            imageView.addOnLayoutChangeListener(listener);
        }
    }

    public static final void loadWithDimensions(ImageView imageView, String url, Integer width, Integer height, Function1 onError, Integer errorResource) {
        // The Integers become strings, so 16 and 9 become "16" and "9", giving "16:9" in
        // loadWithRatio; a null on either side leaves the ratio to the drawable.
        loadWithRatio(
                imageView,
                url,
                width != null ? String.valueOf(width.intValue()) : null,
                height != null ? String.valueOf(height.intValue()) : null,
                null,
                onError,
                errorResource
        );
    }


    /**
     * Requires ConstraintLayout params, otherwise ArgumentErrors.fail is called. An explicit ratio takes
     * precedence. Next come width and height strings. Without either, the ratio comes from the
     * drawable.
     */
    public static final void loadWithRatio(ImageView imageView, String url, String width, String height, Float ratio, Function1 onError, Integer errorResource) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams = !(layoutParams instanceof ConstraintLayout.LayoutParams) ? null : (ConstraintLayout.LayoutParams) layoutParams;
        if (constraintLayoutParams == null) {
            ArgumentErrors.fail("Failed requirement.");

        } else {
            // Used as onSuccess, so the ratio follows the drawable once it has loaded.
            Function1 setRatio = drawable -> applyDrawableRatio(layoutParams, (Drawable) drawable);
            if (ratio != null) {
                float r = ratio.floatValue();
                // A ratio of 1.5f becomes "1.5". Mask 6 clears the placeholder and onSuccess, so
                // the ratio stays unchanged after loading.
                constraintLayoutParams.dimensionRatio = String.valueOf(r);
                loadUrlWithDefaults(imageView, url, null, null, errorHandler(imageView, errorResource, onError), 6, null);


            } else {
                if (width == null || StringUtils.isBlank(width) || height == null || StringUtils.isBlank(height)) {
                    // Without both sizes, the ratio is set only by setRatio after a successful
                    // load.
                    ImageLoader.loadImageWithDefaults(url, imageView, setRatio, errorHandler(imageView, errorResource, onError), null, null, false, false, 240, null);

                } else {
                    // The string ratio holds until the load succeeds, when setRatio replaces it
                    // with the drawable's intrinsic size; mask 2 only clears the placeholder.
                    constraintLayoutParams.dimensionRatio = width + ":" + height;
                    loadUrlWithDefaults(imageView, url, null, setRatio, errorHandler(imageView, errorResource, onError), 2, null);
                }
            }
        }
    }

    /**
     * Wraps onLoadError so each failure first sets the optional error background and then calls
     * onError.
     */
    public static final Function1 errorHandler(ImageView imageView, Integer errorResource, Function1 onError) {
        return throwable -> onLoadError(errorResource, imageView, onError, (Throwable) throwable);
    }

    public static final void loadWithErrorResource(ImageView imageView, String url, Drawable placeHolder, int errorResource) {

        // Resource 0 clears any previous image and background, so a stale error background does
        // not remain while the new image loads.
        imageView.setImageResource(0);
        imageView.setBackgroundResource(0);
        // Mask 60 sets bits 4, 8, 16 and 32: no fallback drawable, both skip flags false, and a
        // no-op onSuccess.
        loadWhenLaidOutDefaults(
                imageView,
                url,
                placeHolder,
                null,
                false,
                false,
                null,
                throwable -> setErrorBackground(imageView, errorResource, (Throwable) throwable),
                60,
                null
        );

    }

    public static void loadWithDimensionsDefaults(ImageView imageView, String url, Integer width, Integer height, Function1 onError, Integer errorResource, int mask, Object ignored) {
        // Bit 8 replaces onError with a no-op, and bit 0x10 drops the error resource so no
        // background is set on failure.
        if ((mask & 8) != 0) {
            onError = throwable -> ignoreFailure((Throwable) throwable);
        }
        if ((mask & 0x10) != 0) {
            errorResource = null;
        }

        loadWithDimensions(imageView, url, width, height, onError, errorResource);
    }

    public static void loadUrlWithDefaults(ImageView imageView, String url, Drawable placeholder, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        // Bits 2, 4 and 8 set the drawable to null and replace onSuccess or onError with
        // ImageLoader's no-op listener. The drawable is passed as loadUrl's fallback argument.
        if ((mask & 2) != 0) {
            placeholder = null;
        }
        if ((mask & 4) != 0) {
            onSuccess = ImageLoader.getNoOpListener();
        }
        if ((mask & 8) != 0) {
            onError = ImageLoader.getNoOpListener();
        }

        loadUrl(imageView, url, placeholder, onSuccess, onError);
    }

    public static void loadWithErrorResourceDefaults(ImageView imageView, String url, Drawable placeholder, int errorResource, int mask, Object ignored) {
        // Only bit 2 is honoured; it clears the placeholder.
        if ((mask & 2) != 0) {
            placeholder = null;
        }

        loadWithErrorResource(imageView, url, placeholder, errorResource);
    }

    public static void loadWhenLaidOutDefaults(ImageView imageView, String url, Drawable placeholder, Drawable fallback, boolean skipMemoryCache, boolean skipDiskCache, Function1 onSuccess, Function1 onError, int mask, Object ignored) {
        // Bits 2, 4, 8, 16, 32 and 64 reset, in that order, placeholder, fallback,
        // skipMemoryCache, skipDiskCache, onSuccess and onError; for example, 28 means 4+8+16.
        if ((mask & 2) != 0) {
            placeholder = null;
        }
        if ((mask & 4) != 0) {
            fallback = null;
        }
        if ((mask & 8) != 0) {
            skipMemoryCache = false;
        }
        if ((mask & 16) != 0) {
            skipDiskCache = false;
        }
        if ((mask & 32) != 0) {
            onSuccess = drawable -> ignoreDrawable((Drawable) drawable);
        }
        if ((mask & 64) != 0) {
            onError = throwable -> ignoreError((Throwable) throwable);
        }

        loadWhenLaidOut(imageView, url, placeholder, fallback, skipMemoryCache, skipDiskCache, onSuccess, onError);
    }

    public static final View.OnLayoutChangeListener createLayoutListener(
            Uri imageUri,
            ImageView view,
            Drawable placeholder,
            boolean skipMemoryCache,
            boolean skipDiskCache,
            Function1 onSuccess,
            Function1 onError
    ) {
        // Loads into the captured ImageView rather than v, so the target is always the view the
        // listener was created for.
        return new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first keeps later layout passes from starting another
                // load.
                view.removeOnLayoutChangeListener(this);
                loadImage(
                        view,
                        imageUri,
                        placeholder,
                        skipMemoryCache,
                        skipDiskCache,
                        onSuccess,
                        onError
                );
            }
        };
    }

    public static final BucketStrategy.ExplicitBuckets sizeStrategy;
    /**
     * Ascending widths that sizeStrategy maps view widths onto.
     */
    public static final List sizeSteps;
    /**
     * Query keys whose "0" values appendQueryParams drops.
     */
    public static final Set sizeKeys;
    /**
     * The entries that isAllowedHost looks for in a URL.
     */
    public static final Set trustedHosts;

    static {
        trustedHosts = SetUtilsKt.asSet(
                new String[]{
                        "i.brandasb.example",
                        "i.brandaqa.example",
                        "i.branda.example",
                        "i.brandbsb.example",
                        "i.brandbqa.example",
                        "i.brandb.example",
                }
        );
        sizeKeys = SetUtilsKt.asSet(
                new String[]{
                        "h",
                        "w"
                }
        );
        sizeSteps = kotlin.collections.CollectionsKt.listOf(
                new Integer[]{10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840}
        );
        // This must follow the sizeSteps assignment; otherwise the strategy would receive a null
        // list.
        sizeStrategy = new BucketStrategy.ExplicitBuckets(sizeSteps);
    }

}
