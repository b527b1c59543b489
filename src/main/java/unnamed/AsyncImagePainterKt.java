/*
 * Creates or reuses an image painter inside a Compose composition. The public entry resolves
 * defaulted arguments, bundles the model, the image loader and the composition-local equality
 * delegate, and calls the Impl method. The Impl method keeps one painter and one coroutine scope
 * in the composer's remembered slots. Each composition pushes the current request, callbacks,
 * scaling and filter quality into that same painter, so a recomposition updates it rather than
 * replacing it.
 */
package unnamed;

import android.os.Trace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class AsyncImagePainterKt {
    
    public static final AsyncImagePainter rememberAsyncImagePainter(
        Object obj, 
        ImageLoader imageLoader, 
        Function1 function1, 
        Function1 function12, 
        ContentScale contentScale, 
        int filterQuality, 
        Composer composer, 
        int i,
        int defaultsMask) {
        // Bits of defaultsMask mark the parameters that take their default values.
        Function1 transform = (defaultsMask & 4) != 0 ? AsyncImagePainter.Companion.getDefaultTransform() : function1;
        // Example: a mask of 0x30 uses ContentScale.Fit and the default filter quality while
        // keeping the passed transform and onState. Bit 8 set alone leaves onState null.
        Function1 onState = (defaultsMask & 8) != 0 ? null : function12;
        ContentScale scale = (defaultsMask & 0x10) != 0 ? ContentScale.Companion.getFit() : contentScale;
        int quality = (defaultsMask & 0x20) != 0 ? DrawScope.Companion.getDefaultFilterQuality_f_v9h1I() : filterQuality;
        // Compose trace events are recorded only while a trace is active, and the end call is
        // guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1066092719, i, -1,
                    "coil3.compose.rememberAsyncImagePainter (AsyncImagePainter.kt:113)");
        }
        AsyncImagePainter painter = rememberAsyncImagePainterImpl(
                new AsyncImageModel(obj,
                        (ModelEqualityDelegate) composer.consume(CompositionLocals.getLocalModelEqualityDelegate()),
                        imageLoader),
                transform, onState, scale, quality, composer, i >> 3 & 0xfff0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return painter;
    }

    public static final AsyncImagePainter rememberAsyncImagePainterImpl(
        AsyncImageModel asyncImageModel, 
        Function1 function1, 
        Function1 function12, 
        ContentScale contentScale, 
        int filterQuality, 
        Composer composer, 
        int i) {
        composer.startReplaceGroup(-1242991349);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1242991349, i, -1,
                    "coil3.compose.rememberAsyncImagePainter (AsyncImagePainter.kt:128)");
        }
        // The platform trace section is closed in finally, so it ends even when building or
        // validating the request throws.
        Trace.beginSection("rememberAsyncImagePainter");
        AsyncImagePainter painter;
        try {
            // A new request is built and validated on every composition, whereas the painter below
            // is created only once.
            ImageRequest request = ImageRequests.requestOf(asyncImageModel.getModel(), composer, 0);
            ImageRequests.validateRequest(request);
            AsyncImagePainter.Input input = new AsyncImagePainter.Input(asyncImageModel.getImageLoader(), request,
                    asyncImageModel.getModelEqualityDelegate());
            // Remembered values are read back by position, so the painter slot must stay before
            // the scope slot on every composition. A slot still holding Empty marks the first
            // composition.
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (remembered == companion.getEmpty()) {
                remembered = new AsyncImagePainter(input);
                composer.updateRememberedValue(remembered);
            }
            painter = (AsyncImagePainter) remembered;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == companion.getEmpty()) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                // Wrapping the scope in the canceller ties it to this composition, and the painter
                // receives that same scope on each pass.
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(scope);
                composer.updateRememberedValue(rememberedScope);
            }
            painter.setScope(((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope());
            painter.setTransform(function1);
            painter.setOnState(function12);
            painter.setContentScale(contentScale);
            painter.setFilterQuality(filterQuality);
            painter.setPreviewHandler(ImageRequests.previewHandler(composer, 0));
            // The input is pushed last, after the transform, callbacks, scale, quality and preview
            // handler are set.
            painter.setInput(input);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
        } finally {
            Trace.endSection();
        }
        return painter;
    }
}
