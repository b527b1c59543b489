/*
 * Loads images named by android.resource URIs. The nested factory accepts only that scheme. fetch
 * reads the authority as a package name and the last path segment as a numeric resource id,
 * chooses this app's Resources or another package's, and looks up the resource's file path. XML
 * resources are inflated as drawables, and vector drawables are rasterised at the requested size,
 * scale and config. Other resources are opened as a raw stream tagged with their package, id and
 * density.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.coroutines.Continuation;

import okio.BufferedSource;

public final class ResourceFetcher implements ImageFetcher {
    public final ComposeItemType model;
    public final HttpRequestMeta options;
    
    public ResourceFetcher(ComposeItemType model, HttpRequestMeta options) {
        this.model = model;
        this.options = options;
    }
    
    @Override
    public Object fetch(Continuation continuation) {
        // getResourcesForApplication can throw a checked exception for an unknown package. Every
        // Throwable is rethrown unchanged through sneakyThrow instead of being wrapped.
        try {
            String packageName = this.model.getAuthority();
            if (packageName != null) {
                // A blank authority is treated the same as a missing one.
                if (StringChecks.isBlank(packageName)) {
                    packageName = null;
                }
                if (packageName != null) {
                    // Only the last path segment is read. If it is absent or toIntOrNull yields
                    // null, the URI is rejected below.
                    String lastSegment = (String) CollectionsKt.lastOrNull(UriPaths.pathSegments(this.model));
                    if (lastSegment != null) {
                        Integer resourceId = StringParsing.toIntOrNull(lastSegment);
                        if (resourceId != null) {
                            int id = resourceId;
                            Context context = this.options.getContext();
                            Resources resources;
                            // The own package uses the context's Resources. Any other package's
                            // Resources are loaded through the package manager, which throws if
                            // that package cannot be found.
                            if (ObjectEquality.equal(packageName, context.getPackageName())) {
                                resources = context.getResources();
                            } else {
                                resources = context.getPackageManager().getResourcesForApplication(packageName);
                            }
                            TypedValue value = new TypedValue();
                            // Passing true resolves references to the final value. value.string is
                            // the resource's file path and is used only to infer the MIME type.
                            resources.getValue(id, value, true);
                            CharSequence path = value.string;
                            String mimeType = MimeTypes.INSTANCE.getMimeTypeFromUrl(path.toString());
                            if (ObjectEquality.equal(mimeType, "text/xml")) {
                                // Foreign drawables are inflated from the foreign Resources so the
                                // id resolves within that package.
                                Drawable drawable = ObjectEquality.equal(packageName, context.getPackageName())
                                        ? Drawables.getDrawableCompat(context, id)
                                        : Drawables.getXmlDrawableCompat(context, resources, id);
                                boolean isVector = VectorChecks.isVector(drawable);
                                if (isVector) {
                                    // The final argument is true only when the requested precision
                                    // is INEXACT.
                                    Bitmap bitmap = BitmapConverter.INSTANCE.convertToBitmap(drawable,
                                            OptionsExtensions.getBitmapConfig(this.options), this.options.getSize(),
                                            this.options.getScale(),
                                            this.options.getPrecision() == SizePrecision.INEXACT);
                                    Resources contextResources = context.getResources();
                                    // The rasterised bitmap is wrapped with this app's Resources,
                                    // even for a foreign package.
                                    drawable = new BitmapDrawable(contextResources, bitmap);
                                }
                                ImageData image = Images.asImage(drawable);
                                // isVector is passed with the result, and the origin is always
                                // DISK.
                                return new DrawableFetchResult(image, isVector, DataOrigin.DISK);
                            }
                            // Non-XML resources are streamed raw. rawValue receives the resource's
                            // density, which is stored in the metadata with the package and id.
                            TypedValue rawValue = new TypedValue();
                            BufferedSource source = SourceStreams.buffer(SourceStreams.source(resources.openRawResource(id, rawValue)));
                            okio.FileSystem fileSystem = this.options.getFileSystem();
                            int density = rawValue.density;
                            ImageSourceData imageSource = ImageSources.create(source, fileSystem,
                                    new AndroidResourceMetadata(packageName, id, density));
                            return new StreamFetchResult(imageSource, mimeType, DataOrigin.DISK);
                        }
                    }
                    // Reached when the authority is present but the last segment is missing or not
                    // numeric.
                    this.invalidUri(this.model);
                    NothingGuard.fail();
                    return null;
                }
            }
            // Reached when the authority is null or blank. invalidUri always throws, so the next
            // two lines never run.
            this.invalidUri(this.model);
            NothingGuard.fail();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Declared to return Void but always throws IllegalStateException with the offending URI.
     */
    public final Void invalidUri(ComposeItemType uri) {
        throw new IllegalStateException("Invalid android.resource URI: " + uri);
    }
    
    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, propagates
     * unwrapped and undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static final class ResourceFetcherFactory implements ImageFetcher.Factory {
        private final boolean isResourceUri(ComposeItemType uri) {
            return ObjectEquality.equal(uri.getScheme(), "android.resource");
        }
        
        @Override
        public ImageFetcher create(Object data, HttpRequestMeta options, ImagePipeline imagePipeline) {
            // data must be a ComposeItemType; anything else throws ClassCastException.
            return this.createFor((ComposeItemType) data, options, imagePipeline);
        }
        
        public ImageFetcher createFor(ComposeItemType uri, HttpRequestMeta options, ImagePipeline imagePipeline) {
            // Returns null for any scheme other than android.resource, so no fetcher is made.
            if (!this.isResourceUri(uri)) {
                return null;
            }
            return new ResourceFetcher(uri, options);
        }
    }
    
}
