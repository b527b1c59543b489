/*
 * Image helpers built on Glide. loadImage checks the URL, builds RequestOptions from the crop and
 * drawable arguments, and attaches a listener from createListener that forwards success to
 * onSuccess and failure to onError. loadImageWithDefaults turns a bitmask into defaulted arguments
 * before calling loadImage. loadDrawable shows an existing Drawable with no options or listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ImageLoader {

  /**
   * Shared callback that ignores its argument and returns Unit; it stands in where the caller
   * gives no callback.
   */
  public static final Function1 NO_OP_LISTENER = ImageLoader::noOp;

  public static Unit noOp(Object ignored) {
    return Unit.INSTANCE;
  }

  /**
   * Both callbacks return false, which in Glide lets normal handling continue: the target still
   * gets the resource or the error drawable after the callback runs.
   */
  public static RequestListener<Drawable> createListener(Function1 onResourceReady,Function1 onLoadFailed) {

    return new RequestListener<Drawable>() {

      // Passes the loaded drawable to the success callback; model, target, source and
      // first-resource flag are unused.
      public boolean onReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,boolean isFirstResource) {
         onResourceReady.invoke(resource);
        return false;

      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> subscriber, boolean dummy) {
        onLoadFailed.invoke(e);
        return false;
      }

      @Override
      public boolean onResourceReady(@org.jetbrains.annotations.Nullable Drawable o, @org.jetbrains.annotations.Nullable Object o1, @org.jetbrains.annotations.Nullable Target<Drawable> p2, @org.jetbrains.annotations.Nullable DataSource p3, boolean p4) {
        // Routes Glide's callback to onReady.
        return onReady(o, o1, p2, p3, p4);
      }



    };
  }

  public static Function1 getNoOpListener() {
    return NO_OP_LISTENER;
  }

  /**
   * No options and no listener, so load failures are not reported to the caller.
   */
  public static void loadDrawable(Drawable image, ImageView imageView) {
    Context context = imageView.getContext();
    Glide.with(context).load(image).into(imageView);
  }

  public static void loadImage(String image, ImageView imageView, Function1 onSuccess, Function1 onError, Drawable placeHolder, Drawable errorDrawable, boolean centerCrop, boolean circleCrop) {
    Object baseRequestOptions;
    // The background is cleared on every call, the invalid-URL path included.
    imageView.setBackgroundColor(Color.TRANSPARENT);
    // Null or blank strings (as StringUtils.isBlank judges) never reach Glide and report "Invalid
    // Image Url" through onError at once.
    if (image != null && !StringUtils.isBlank(image)) {
            // AUTOMATIC lets Glide pick a disk caching mode per data source.
            BaseRequestOptions<?> options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        RequestOptions imageRequestOptions = (RequestOptions) options;
        // Options are chained in this order: crop modes, then placeholder, then error drawable,
        // each only when its argument asks for it.
        if (centerCrop) {
            BaseRequestOptions<?> requestOptionsD = imageRequestOptions.centerCrop();
            baseRequestOptions = requestOptionsD;
            imageRequestOptions = (RequestOptions) baseRequestOptions;
        }
        if (circleCrop) {
            BaseRequestOptions<?> requestOptionsE = imageRequestOptions.circleCrop();
            baseRequestOptions = requestOptionsE;
            imageRequestOptions = (RequestOptions) baseRequestOptions;
        }
        if (placeHolder != null) {
            BaseRequestOptions<?> requestOptionsPlaceholder = imageRequestOptions.placeholder(placeHolder);
            baseRequestOptions = requestOptionsPlaceholder;
            imageRequestOptions = (RequestOptions) baseRequestOptions;
        }
        if (errorDrawable != null) {
            BaseRequestOptions<?> requestOptionsError = imageRequestOptions.error(errorDrawable);
            baseRequestOptions = requestOptionsError;
            imageRequestOptions = (RequestOptions) baseRequestOptions;
        }
        // Glide.with throws IllegalArgumentException for a context it cannot load into, such as a
        // destroyed activity. That case is only logged, and neither callback runs.
        try {
          Glide.with(imageView.getContext())
                .load(image)
                .apply(imageRequestOptions)
                .listener(ImageLoader.createListener(onSuccess, onError))
                .into(imageView);


        } catch (IllegalArgumentException e) {
          LoggerHolder.INSTANCE.error().logError( e, "Problem with context when loading image");
        }
    } else {
      onError.invoke(new Exception("Invalid Image Url"));
    }
}
  /**
   * Bits 4, 8, 16, 32, 64 and 128 default onSuccess, onError, placeHolder, errorDrawable,
   * centerCrop and circleCrop in that order. Bits 1 and 2 are not read and marker is unused. For
   * example, mask 48 (16+32) keeps both callbacks and crop flags but drops both drawables.
   */
  public static void loadImageWithDefaults(String image, ImageView imageView, Function1 onSuccess, Function1 onError, Drawable placeHolder, Drawable errorDrawable, boolean centerCrop, boolean circleCrop, int mask, Object marker) {
        // Each set bit in mask selects the default for the matching argument.
        Function1 function1 = (mask & 4) != 0 ? ImageLoader.getNoOpListener() : onSuccess;
        Function1 function12 = (mask & 8) != 0 ? ImageLoader.getNoOpListener() : onError;
        Drawable drawable = (mask & 16) != 0 ? null : placeHolder;
        Drawable drawable2 = (mask & 32) != 0 ? null : errorDrawable;
        boolean z4 = (mask & 64) != 0 ? false : centerCrop;
        boolean z3 = (mask & 128) != 0 ? false : circleCrop;
        ImageLoader.loadImage(image, imageView, function1, function12, drawable, drawable2, z4, z3);
    }
}
