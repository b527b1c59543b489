/*
 * Declares one hook that takes a context, a request, a width and a height and returns a Request2.
 */
package unnamed;

import android.content.Context;

public interface ImageTransform extends ImageTransformBase {
   Request2 onActivityCreated(Context context, Request2 request, int width, int height);
}
