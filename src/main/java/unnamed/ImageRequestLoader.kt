/*
 * Builds and runs Glide image requests for ImageViews from a source whose URL and aspect ratio
 * come from urlResolver. loadImage resolves the URL and works out an optional width, waiting for
 * layout when the width must come from the view. It adds that width as a w query parameter and
 * hands off to loadIntoView. loadIntoView chains placeholder, error, aspect ratio, size, priority,
 * transition and disk cache options onto one RequestBuilder, then loads into a custom target. When
 * resolution fails, reportUnresolvedUrl shows the error placeholder and reports an
 * IllegalStateException; load failures reach errorSink as LoadError values, one per Glide cause.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.IOException

/**
 * Loads images into [ImageView]s using a [RequestManager] obtained from a factory.
 *
 * URLs are resolved through [urlResolver]; load failures are reported to [errorSink].
 */
class ImageRequestLoader(
  private val requestManagerFactory: (Context) -> RequestManager,
  private val urlResolver: AspectRatioResolver,
  private val widthScaler: Bucketer = BucketStrategy.Identity,
  private val uriMapper: (String) -> Any = { asModel(it) },
  private val errorSink: Courier,
) {
  // Can run twice for one view: when widthSource is FROM_VIEW and the view has not been laid out,
  // the second run comes from the layout callback with the same arguments.
  fun loadImage(
    imageView: ImageView,
    source: AspectRatioResolver.AspectRatioSource,
    widthSource: WidthSource = WidthSource.NONE,
    aspectRatioMode: AspectRatioMode = AspectRatioMode.MATCH_REQUESTED_ASPECT_RATIO,
    originalSize: Boolean = false,
    placeholder: DualValue? = null,
    onLoadCompleted: (() -> Unit)? = null,
    errorPlaceholder: PlaceholderSource? = null,
    priority: LoadPriority? = null,
    cacheStrategy: CacheStrategy = CacheStrategy.NONE,
    crossFade: Boolean = false
  ) {
    // resolved is null when the source cannot be mapped to a URL. Otherwise its first component is
    // the URL string and its second is the aspect ratio the resolver settled on, which
    // MATCH_RESOLVED_ASPECT_RATIO uses.
    val resolved = urlResolver.resolve(source)
    if (resolved != null) {
      val urlString = resolved.component1()
      val resolvedAspectRatio = resolved.component2()
      val baseUri = Uri.parse(urlString)
      
      val width: Int? = resolveWidth(baseUri, widthSource, imageView)
      
      // Handle FROM_VIEW case where view width isn't yet available
      if (width == null && WidthSource.FROM_VIEW == widthSource) {
        // Rather than load without a width, the whole call is queued with identical arguments on
        // LayoutWaiter.whenLaidOut, and the return below stops a width-less request from starting
        // now. NONE and FROM_URL never wait, even with a null width.
        LayoutWaiter.whenLaidOut(
          view = imageView, 
          onLaidOut = {
            // Retry with laid out view
            this.loadImage(
              imageView = imageView,
              source = source,
              widthSource = widthSource,
              aspectRatioMode = aspectRatioMode,
              originalSize = originalSize,
              placeholder = placeholder,
              onLoadCompleted = onLoadCompleted,
              errorPlaceholder = errorPlaceholder,
              priority = priority,
              cacheStrategy = cacheStrategy,
              crossFade = crossFade
            )
          }
        )
        return
      }
      
      // With width 480 the URL gains a w parameter set to widthScaler.bucket(480); with a null
      // width the parsed URL string is used unchanged.
      val finalUrl = buildUrl(baseUri, width)
      // source.aspectRatio() is the requested ratio and resolvedAspectRatio is the resolver's;
      // applyAspectRatioMode later picks one of them by mode.
      this.loadIntoView(
        imageView = imageView,
        aspectRatio = source.aspectRatio(),
        url = finalUrl,
        aspectRatio2 = resolvedAspectRatio,
        aspectRatioMode = aspectRatioMode,
        originalSize = originalSize,
        placeholder = placeholder,
        onLoadCompleted = onLoadCompleted,
        errorPlaceholder = errorPlaceholder,
        priority = priority,
        cacheStrategy = cacheStrategy,
        crossFade = crossFade
      )
    } else {
      // Reached only when urlResolver returns null, so no URL request exists.
      reportUnresolvedUrl(source, errorPlaceholder, imageView)
    }
  }

  fun buildUrl(baseUri: Uri, width: Int?): String {
    return if (width != null) {
      baseUri.appendParameter("w", widthScaler.bucket(width).toString()).toString()
    } else {
      baseUri.toString()
    }
  }

  // FROM_VIEW treats width 0 as not yet known and returns null. FROM_URL reads the existing w
  // parameter, so "?w=640" gives 640, while "?w=abc" or a missing w gives null instead of
  // throwing.
  fun resolveWidth(uri: Uri, widthSource: WidthSource, imageView: ImageView): Int? = when (widthSource) {
    WidthSource.NONE -> null
    WidthSource.FROM_VIEW -> (if (imageView.width != 0) imageView.width else null)
    WidthSource.FROM_URL -> {
      try {
        uri.getQueryParameter("w")?.toInt()
      } catch (_: NumberFormatException) {
        null
      }
    }
  }

  fun reportUnresolvedUrl(
    source: AspectRatioResolver.AspectRatioSource,
    errorPlaceholder: PlaceholderSource?,
    imageView: ImageView
  ) {
    // The error is built and sent whether or not a placeholder exists. The placeholder is loaded
    // straight into the view as its own Glide request, since there is no URL request to attach it
    // to.
    val unresolvedUrlError = IllegalStateException("Failed to resolve url for $source")
    
    when (errorPlaceholder) {
      is PlaceholderSource.Drawable -> {
        val manager = requestManagerFactory(imageView.context)
        val request = buildRequest(
          requestManager = manager, 
          value = errorPlaceholder.value
        )
        request.into(imageView)
      }
      null -> { /* no-op */ }
    }
    
    errorSink.send(LoadError(unresolvedUrlError))
  }

  // Turns a placeholder value into a standalone request: a resource id goes through
  // RequestManager.load(Int) and a Drawable through load(Drawable).
  fun buildRequest(
    requestManager: RequestManager,
    value: DualValue
  ): RequestBuilder<Drawable> {

    return dispatchByKind(
      node = requestManager,
      dualValue = value,
      onResourceId = { node, less ->
        loadResource(requestManager = node, less = less)
      },
      onDrawable = { node, drawable ->
        loadDrawable(requestManager = node, drawable = drawable)
      }
    )

  }

  private fun loadDrawable(requestManager: RequestManager, drawable: Drawable): RequestBuilder<Drawable> {
    return requestManager.load(drawable)
  }

  private fun loadResource(requestManager: RequestManager, less: Int): RequestBuilder<Drawable> {
    return requestManager.load(less)
  }

  private fun reportErrors(error: Throwable) {
    // A GlideException wrapping two causes produces two LoadError sends. A plain exception, or a
    // GlideException with null or empty causes, is sent once as itself.
    val errors = if (error is GlideException && !error.causes.isNullOrEmpty()) {
      error.causes.asSequence()
    } else {
      sequenceOf(error)
    }
    errors.map(::LoadError).forEach { errorSink.send(it) }
  }

  fun loadIntoView(
    imageView: ImageView,
    aspectRatio: AspectRatio,
    url: String,
    aspectRatio2: AspectRatio,
    aspectRatioMode: AspectRatioMode,
    originalSize: Boolean,
    placeholder: DualValue?,
    onLoadCompleted: (() -> Unit)?,
    errorPlaceholder: PlaceholderSource?,
    priority: LoadPriority?,
    cacheStrategy: CacheStrategy,
    crossFade: Boolean
  ) {
    // The default options carry the view's theme, so resource placeholders resolve against it.
    // uriMapper turns the URL into the model Glide loads.
    val manager = requestManagerFactory(imageView.context)
    val request = manager.applyDefaultRequestOptions(
      RequestOptions().theme(imageView.context.theme)
    ).load(uriMapper(url))

    val request2 = applyPlaceholder(
      request = request, 
      placeholder = placeholder
    )
    val request3 = applyErrorPlaceholder(
      request = request2,
      errorPlaceholder = errorPlaceholder
    )
    val request4 = applyAspectRatioMode(
      request = request3, 
      aspectRatioMode = aspectRatioMode, 
      imageView = imageView,
      aspectRatio = aspectRatio,
      aspectRatio2 = aspectRatio2
    )
    val request5 = applyOriginalSize(
      request = request4, 
      originalSize = originalSize
    )
    val request6 = applyPriority(
      request = request5, 
      priority = priority
    )
    val request7 = applyCrop(
      request = request6, 
      crossFade = crossFade
    )
    val finalRequest = request7.diskCacheStrategy(cacheStrategy.glideStrategy)
    // addListener appends, so any aspect ratio listener added earlier by applyAspectRatio stays
    // active alongside this error listener.
    val requestWithErrorListener = withErrorListener(finalRequest) {
      this.reportErrors(it)
    }
    // This target subclass adds the completion callback and the LayerDrawable routing, neither of
    // which a plain DrawableImageViewTarget does.
    requestWithErrorListener.into(object : DrawableImageViewTarget(imageView) {

      override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        this.setResourceWithCallback(resource = resource, transition = transition)
      }

      // Glide passes placeholder, error and cleared drawables here. A LayerDrawable becomes the
      // view background and leaves the image drawable untouched; any other drawable, including
      // null, replaces the image.
      override fun setDrawable(drawable: Drawable?) {
        val isLayer = drawable is LayerDrawable
        if (isLayer) {
          imageView.background = drawable
        } else {
          imageView.setImageDrawable(drawable)
        }
      }

      // onLoadCompleted runs only after a successful resource is set, never on failure or for
      // placeholders.
      fun setResourceWithCallback(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        onLoadCompleted?.invoke()
      }

    })
  }

  fun withErrorListener(
    request: RequestBuilder<Drawable>,
    reporter: (Throwable) -> Unit
  ): RequestBuilder<Drawable> {
    // Glide may report a failure with a null exception, so an IOException is substituted to give
    // reporter a Throwable every time. Returning false leaves Glide free to show the error
    // placeholder on the target.
    return request.addListener(
      object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          reporter(e ?: IOException())
          return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
      }
    )
  }

  fun withAspectRatioListener(
    request: RequestBuilder<Drawable>,
    params: ConstraintLayout.LayoutParams
  ): RequestBuilder<Drawable> {
    return request.addListener(
      object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>?,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          // A decoded 1200×800 image sets dimensionRatio to "1200:800", so the ConstraintLayout
          // sizes the view to the image once it arrives.
          params.dimensionRatio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
          return false
        }
      }
    )
  }

  fun applyAspectRatio(
    request: RequestBuilder<Drawable>,
    imageView: ImageView,
    aspectRatio: AspectRatio
  ): RequestBuilder<Drawable> {
    // Only views inside a ConstraintLayout can have their ratio set. Elsewhere the ratio is
    // ignored and the image is only fitted with fitCenter.
    val params = imageView.layoutParams
    if (params is ConstraintLayout.LayoutParams) {
      val decoratedRequest = when (aspectRatio) {
        is AspectRatio.Ratio -> {
          // A numeric ratio is known in advance, so it is set before loading, for example "16:9".
          // Any other ratio waits for the decoded image through withAspectRatioListener.
          params.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
          request.centerCrop()
        }
        else -> withAspectRatioListener(
          request = request,
          params = params
        ).fitCenter()
      }
      return decoratedRequest
    } else {
      return request.fitCenter()
    }
  }

  enum class AspectRatioMode {
    NONE, MATCH_REQUESTED_ASPECT_RATIO, MATCH_RESOLVED_ASPECT_RATIO
  }

  enum class WidthSource {
    NONE, FROM_VIEW, FROM_URL
  }

  // Maps the public cache option onto Glide's DiskCacheStrategy. loadImage defaults to NONE, so
  // Glide's disk cache is not used unless AUTOMATIC is passed.
  enum class CacheStrategy(internal val glideStrategy: DiskCacheStrategy) {
    NONE(DiskCacheStrategy.NONE),
    AUTOMATIC(DiskCacheStrategy.AUTOMATIC)
  }

  // HIGH is the only level and maps to Glide's IMMEDIATE; a null priority in applyPriority leaves
  // Glide's default.
  enum class LoadPriority(internal val glidePriority: Priority) {
    HIGH(Priority.IMMEDIATE)
  }

  // Sealed with a single subclass, so when branches over it need only that subclass and null.
  sealed class PlaceholderSource {
    data class Drawable(val value: DualValue) : PlaceholderSource()
  }

  fun applyAspectRatioMode(
    request: RequestBuilder<Drawable>,
    aspectRatioMode: AspectRatioMode,
    imageView: ImageView,
    aspectRatio: AspectRatio,
    aspectRatio2: AspectRatio
  ): RequestBuilder<Drawable> {
    return when (aspectRatioMode) {
      AspectRatioMode.MATCH_REQUESTED_ASPECT_RATIO -> {
        applyAspectRatio(
          request = request,
          imageView = imageView,
          aspectRatio = aspectRatio
        )
      }
      AspectRatioMode.MATCH_RESOLVED_ASPECT_RATIO -> {
        applyAspectRatio(
          request = request,
          imageView = imageView,
          aspectRatio = aspectRatio2
        )
      }
      // NONE skips any ratio handling and only fits the image inside the view.
      AspectRatioMode.NONE -> {
        request.fitCenter()
      }
    }
  }

  fun applyOriginalSize(
    request: RequestBuilder<Drawable>,
    originalSize: Boolean
  ): RequestBuilder<Drawable> {
    return if (originalSize) {
      // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so both dimensions ask Glide to decode
      // at the source size instead of the view size.
      request.override(
        Int.MIN_VALUE,
        Int.MIN_VALUE
      )
    } else {
      request
    }
  }

  fun applyPlaceholder(
    request: RequestBuilder<Drawable>,
    placeholder: DualValue?
  ): RequestBuilder<Drawable> {
    return if (placeholder != null) {
      dispatchByKind(
        node = request,
        dualValue = placeholder,
        onResourceId = { node, less ->
          placeholderResource(request = node, less = less)
        },
        onDrawable = { node, drawable ->
          placeholderDrawable(request = node, drawable = drawable)
        }
      )
    } else {
      request
    }
  }

  fun applyErrorPlaceholder(
    request: RequestBuilder<Drawable>,
    errorPlaceholder: PlaceholderSource?
  ): RequestBuilder<Drawable> {
    return when (errorPlaceholder) {
      is PlaceholderSource.Drawable -> {
        // Same outcome as dispatchByKind, but calls DualValue.dispatch directly and lets the
        // lambdas capture request.
        errorPlaceholder.value.dispatch(
          onResId = { less ->
            errorResource(request = request, less = less)
          },
          onDrawable = { drawable ->
            errorDrawable(request = request, drawable = drawable)
          }
        )
      }
      null -> request
    }
  }

  fun applyPriority(
    request: RequestBuilder<Drawable>,
    priority: LoadPriority?
  ): RequestBuilder<Drawable> {
    return if (priority != null) {
      request.priority(priority.glidePriority)
    } else {
      request
    }
  }

  fun applyCrop(
    request: RequestBuilder<Drawable>,
    crossFade: Boolean
  ): RequestBuilder<Drawable> {
    // Adds only a cross-fade transition; no crop transformation is applied here.
    return if (crossFade) {
      request.transition(DrawableTransitionOptions.withCrossFade())
    } else {
      request
    }
  }

  // node is passed through unchanged, so one helper serves both the RequestManager in buildRequest
  // and the RequestBuilder in applyPlaceholder; dualValue.dispatch chooses which callback runs.
  fun <N, R> dispatchByKind(
    node: N,
    dualValue: DualValue,
    onResourceId: (N, Int) -> R,
    onDrawable: (N, Drawable) -> R
  ): R {
    return dualValue.dispatch(
      onResId = { less ->
        invokeWithResource(function = onResourceId, node = node, less = less)
      },
      onDrawable = { drawable ->
        invokeWithDrawable(function = onDrawable, node = node, drawable = drawable)
      }
    )
  }

  companion object {

    private fun <N, R> invokeWithDrawable(
      function: (N, Drawable) -> R,
      node: N,
      drawable: Drawable
    ): R {
      return function(node, drawable)
    }

    private fun <N, R> invokeWithResource(
      function: (N, Int) -> R,
      node: N,
      less: Int
    ): R {
      return function(node, less)
    }

    private fun errorDrawable(request: RequestBuilder<Drawable>, drawable: Drawable): RequestBuilder<Drawable> {
      return request.error(drawable)
    }

    private fun errorResource(request: RequestBuilder<Drawable>, less: Int): RequestBuilder<Drawable> {
      return request.error(less)
    }

    private fun placeholderDrawable(request: RequestBuilder<Drawable>, drawable: Drawable): RequestBuilder<Drawable> {
      return request.placeholder(drawable)
    }

    private fun placeholderResource(request: RequestBuilder<Drawable>, less: Int): RequestBuilder<Drawable> {
      return request.placeholder(less)
    }

    /**
     * Returns the string unchanged, so by default Glide receives the URL string itself as its
     * model.
     */
    private fun asModel(value: String): Any {
      return value
    }

  }

}
