/*
 * Lets Uri models with an http or https scheme load through another loader. Factory.open asks the
 * registry for a RemoteImageRequest-to-InputStream loader, and handles accepts only those schemes.
 * buildLoadData wraps the Uri's string form in a RemoteImageRequest and passes it with width,
 * height and options unchanged to that loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelDataLoader {
    /**
     * Matched by exact String equality, so a scheme spelled in another case, such as "HTTPS", or a
     * null scheme is not supported.
     */
    public static final Set SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));

    public final ModelDataLoader delegate;

    public static class Factory implements Channel2 {
        @Override
        public ModelDataLoader open(LoaderFactoryRegistry r) {
            return new HttpUriLoader(r.build(RemoteImageRequest.class, InputStream.class));
        }

        /**
         * Holds no resources, so closing does nothing.
         */
        @Override
        public void close() {
        }
    }

    public HttpUriLoader(ModelDataLoader dataModelLoader) {
        this.delegate = dataModelLoader;
    }

    @Override
    public ModelDataLoader.LoadData buildLoadData(Object data, int width, int height, LoadOptions options) {
        return buildUriLoadData((Uri) data, width, height, options);
    }

    public ModelDataLoader.LoadData buildUriLoadData(Uri uri, int width, int height, LoadOptions options) {
        RemoteImageRequest model = new RemoteImageRequest(uri.toString());
        return delegate.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object uri) {
        return isSupportedUri((Uri) uri);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
