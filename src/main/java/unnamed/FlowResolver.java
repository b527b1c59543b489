/*
 * Provider method that wraps the given function through DisplayUtils and passes the result through
 * checkNotNullFromProvides.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FlowResolver implements Factory2 {
    public static AspectRatioResolver resolve(DisplayUtils instance, Function1 videoPlaybackFormats) {
        return Preconditions3.checkNotNullFromProvides(instance.wrapFunction(videoPlaybackFormats));
    }
}
