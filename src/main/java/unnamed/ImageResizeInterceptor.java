/*
 * Rewrites image requests so their URL asks the resizer for a target size. intercept reads the
 * request's content data and size. When the data is a String URL and a pixel width is known, it
 * copies the content with the resized URL and builds the request from it; otherwise the request
 * proceeds unchanged.
 */
package unnamed;

import android.net.Uri;
import android.util.Size;

import kotlin.coroutines.Continuation;

public final class ImageResizeInterceptor implements ChunkProcessor {

    public final Resizer resizer;

    public ImageResizeInterceptor(Resizer resizer) {
        resizer.getClass();
        this.resizer = resizer;
    }

    @Override
    public Object intercept(ChunkProcessor.Request request, Continuation continuation) {
        ContentSource2 content = request.getContent();
        Object entity = request.getContent().getData();
        String url = entity instanceof String ? (String) entity : null;
        Size resolvedSize = resolveTargetSize(request.getSize());
        // Non-String data, or no usable width, leaves the request as it is.
        if (url == null || resolvedSize == null) {
            return request.build(continuation);
        }
        return request.withContent(ContentSource2.copy(content, null, 1, null).withUrl(this.resizer.resize(Uri.parse(url), resolvedSize).toString()).build()).build(continuation);
    }

    public final Size resolveTargetSize(Size3 size3) {
        Dimension2 width = size3.getWidth();
        // Any dimension not given in pixels counts as 0.
        int widthPx = width instanceof Dimension2.Pixels ? ((Dimension2.Pixels) width).getPx() : 0;
        Dimension2 height = size3.getHeight();
        int heightPx = height instanceof Dimension2.Pixels ? ((Dimension2.Pixels) height).getPx() : 0;
        Size size = new Size(widthPx, heightPx);
        // Only width decides: Pixels(300) with a non-pixel height gives Size(300, 0), while a
        // non-pixel width with height 200 gives null.
        if (size.getWidth() != 0) {
            return size;
        }
        return null;
    }
}
