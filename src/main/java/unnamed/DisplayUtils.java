/*
 * Helpers for sizing image requests: finding the largest display dimension, bucketing sizes, and
 * building string functions that add a query parameter to a URI. createUriResolver and
 * bindResolver work together so that a value fixed at binding time is appended to each URI passed
 * in later.
 */
package unnamed;

import android.app.Application;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DisplayUtils {
    /**
     * Integer division that truncates toward zero: 1080 gives 216, and 4 gives 0.
     */
    public final int scaleDown(int n) {
        return n / 5;
    }

    public final String intToString(int n) {
        return String.valueOf(n);
    }

    public static String resolveUri(String value, String key) {
        value.getClass();
        key.getClass();
        // key is parsed as the URI and value becomes a query parameter value; the rebuilt URI is
        // returned as a string.
        String resolved = UriBuilderExtensions.appendQueryParameters(Uri.parse(key).buildUpon(), MapsKt.mapOf(TuplesKt.to("", value))).build().toString();
        resolved.getClass();
        return resolved;
    }

    /**
     * Only str2 is null-checked; str goes to the function unchanged.
     */
    public static String invokeResolver(Function2 function, String str, String str2) {
        str2.getClass();
        return (String) function.invoke(str, str2);
    }

    public final Function2<String, String, String> createUriResolver() {
        return (arg1, arg2) -> resolveUri(arg1, arg2);
    }

    public final AspectRatioResolver wrapFunction(Function1 function) {
        function.getClass();
        return new AspectRatioResolver(function);
    }

    public final Bucketer createDisplaySource() {
        return new BucketStrategy.ExplicitBuckets(BucketDefaults.defaultBuckets());
    }

    /**
     * Each call on the returned function passes the bound str as the first argument and the call's
     * own argument as the second. With createUriResolver's function, the argument is the URI and
     * str is the appended value.
     */
    public final Function1<String, String> bindResolver(String str, final Function2<? super String, ? super String, String> function) {
        final String value = str;
        value.getClass();
        function.getClass();
        return arg -> invokeResolver(function, value, arg);
    }

    /**
     * Same as calling source.bucket(n) after a null check.
     */
    public final int applyFilter(int n, Bucketer source) {
        source.getClass();
        return source.bucket(n);
    }

    /**
     * Returns the largest width or height in pixels across all displays, never less than 500.
     * Without a DisplayManager or a displays array, it iterates an empty sequence and returns 500.
     * Displays of 1080x2400 and 720x1280 give 2400.
     */
    public final int getMaxDisplayDimension(Application context) {
        context.getClass();
        // One DisplayMetrics is reused for every display and refilled by getMetrics each time.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        DisplayManager systemService = ContextCompat.getSystemService(context, DisplayManager.class);
        Display[] displays;
        Sequence displaySequence;
        if (systemService != null && (displays = systemService.getDisplays()) != null) {
            displaySequence = ArraysKt.asSequence(displays);
        } else {
            displaySequence = null;
        }
        int n = 500;
        for (Iterator it = (displaySequence == null ? SequencesKt.emptySequence() : displaySequence).iterator(); it.hasNext();) {
            Display display = (Display) it.next();
            display.getMetrics(displayMetrics);
            n = Math.max(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels), n);
        }
        return n;
    }
}
