/*
 * Kotlin zero-argument function reference bound to an ImageGalleryContext.Builder; invoke calls
 * build() on that receiver at call time, so the result reflects whatever the builder holds then.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BuildGalleryContextFunction extends FunctionReferenceImpl implements Function0 {
    public BuildGalleryContextFunction(Object receiver) {
        super(0, receiver, ImageGalleryContext.Builder.class, "build", "build()Lcom/evtetec/gallery/telemetry/ImageGalleryContext;", 0);
    }

    @Override
    public final ImageGalleryContext invoke() {
        return ((ImageGalleryContext.Builder) this.receiver).build();
    }
}
