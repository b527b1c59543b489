package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Intrinsics;

/** Singleton class for the {@link ImageLoaderApi} to be injected into the composable function tree. */
public final class ImageLoaderProvider {

  public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

  /**
   * Stays null until initImageLoader runs, so that call must come before any composition reads the
   * loader.
   */
  public static ProvidableCompositionLocal imageLoaderLocal;

  /**
   * Returns the instance of the {@link ImageLoaderApi} which is injected into the composable tree.
   *
   * @param composer the composer of the current composition
   * @param i changed flag bitmask set by the composer
   * @return the injected image loader instance
   */
  public final ImageLoaderApi getImageLoader(Composer composer, int i) {
    // Trace start and end are paired around the read; an early return between them would leave the
    // trace section open.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -1837364171,
          i,
          -1,
          "com.evtetec.ui.image.compose.ImageLoaderProvider.<get-imageLoader> (CuentoImage.kt:63)");
    }
    ProvidableCompositionLocal providableCompositionLocal = imageLoaderLocal;
    if (providableCompositionLocal == null) {
      Intrinsics.throwUninitializedPropertyAccessException("localImageLoader");
      providableCompositionLocal = null;
    }
    // Reads the loader from the nearest provider in the composition, or from the default lambda
    // set in initImageLoader.
    ImageLoaderApi imageLoader = (ImageLoaderApi) composer.consume(providableCompositionLocal);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return imageLoader;
  }

  /**
   * Sets the provided image loader instance to be injected in the composition local.
   *
   * @param imageLoader the image loader instance to be used by cuento image loading
   */
  public final void initImageLoader(ImageLoaderApi imageLoader) {
    // Throws NullPointerException on a null loader, so the default lambda never yields null.
    imageLoader.getClass();
    // Each call builds a new static local whose default is this loader; a static local recomposes
    // its whole subtree when the provided value changes.
    imageLoaderLocal =
        CompositionLocalKt.staticCompositionLocalOf(() -> provideImageLoader(imageLoader));
  }

  public static ImageLoaderApi provideImageLoader(ImageLoaderApi imageLoader) {
    return imageLoader;
  }
}
