package unnamed

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader as SharedImageLoader
import coil3.compose.AsyncImagePainter as AsyncPainter
import coil3.compose.rememberAsyncImagePainter as rememberPainter
import coil3.gif.AnimatedImageDecoder as AnimatedDecoder
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest as ContentSource2
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size as Size3
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * [ImageLoaderApi] implementation that uses Coil.
 *
 * NOTE: [Image] doesn't render a placeholder while the painter is loading, so there will be a
 *       moment when nothing is rendered where the image is supposed to be.
 *
 * NOTE: when the "Success" state is emitted, [Image] renders the placeholder that was provided
 *       through the [ImageRequest]. The overlay, if any, is rendered after it in every state.
 *
 * @param [configure] invoked with the component registry before the shared [ImageLoader] is built.
 * @param [placeholderProvider] supplies the placeholder for requests whose [ImageKind] asks for one.
 */
class CoilImageLoader(
  private val context: Context,
  private val configuration: Configuration = Configuration(),
  resizer: Resizer = DefaultResizer(),
  configure: (ComponentRegistry.Builder) -> Unit = {},
  private val placeholderProvider: () -> CloseableResource = { defaultPlaceholder() }
) : ImageLoaderApi {

  constructor(
    context: Context,
    configuration: Configuration = Configuration(),
    resizer: Resizer = DefaultResizer()
  ) : this(context, configuration, resizer, configure = {})

  init {
    // Every construction replaces the shared factory. configure runs after the built-in components
    // are added, so its additions follow them in the registry.
    SharedImageLoader.setUnsafe {
      val builder = ImageLoader.Builder(context)
      val components = ComponentRegistry.Builder()
      components.add(ResizerComponent(resizer))
      components.add(AnimatedDecoder.Factory())
      configure(components)
      builder.components(components.build()).build()
    }
  }

  @Composable override fun Image(
    path: String?,
    modifier: Modifier,
    request: ImageRequest,
    options: ImageOptions
  ) {
    val resolved by configuration.resolve()

    Box(modifier) {
      // the painter is only created once the configuration has been resolved
      val painter = if (resolved != null) {

        // we're constructing a request for an asynchronous operation, so it should be remembered to
        // ensure it isn't rebuilt every time this composable is recomposed
        val coilRequest = remember(path, request, resolved) {
          // resolved is read through a State delegate, so no smart cast applies. requireNotNull
          // restates the enclosing null check.
          buildImageRequest(path, request, requireNotNull(resolved))
        }

        // rememberPainter causes the image load to be executed
        rememberPainter(coilRequest).also {
          // emit the painter immediately, and 'rememberPainter' will emit the actual image after
          // it's pulled
          Image(
            painter = it,
            contentDescription = options.contentDescription,
            modifier = modifier,
            alignment = options.alignment,
            contentScale = options.contentScale
          )
        }
      } else {
        null
      }

      // Before resolution there is no painter, and that case is handled like Empty, so the
      // placeholder from ImageOptions is shown.
      when (painter?.state?.collectAsState()?.value ?: AsyncPainter.State.Empty) {

        // 'Empty' and 'Error' both trigger the placeholder passed in ImageOptions
        is AsyncPainter.State.Empty,
        is AsyncPainter.State.Error -> {
          renderPlaceholder(modifier, options.placeholder)
        }

        // 'Loading' triggers the onStart callback
        is AsyncPainter.State.Loading -> {
          // Keyed on Unit, onStart fires once per stay in Loading. If the state leaves Loading and
          // enters it again, it fires again.
          LaunchedEffect(key1 = Unit) { request.onStart?.invoke() }
        }

        // 'Success' triggers the placeholder passed in ImageRequest
        is AsyncPainter.State.Success -> {
          renderPlaceholder(modifier, request.placeholder)
        }
      }

      // Drawn last in the Box, so the overlay sits above the image and any placeholder.
      OverlayFromPlaceholder(options.overlay)
    }
  }

  //region Implementation

  @Composable
  fun ComposableOverlay(
    resourceId: Int,
    backgroundColor: Color,
    composable: @Composable BoxScope.() -> Unit
  ) {
    Box(Modifier.testTag("composableImageOverlay"), contentAlignment = Alignment.TopStart) {
      composable()
      // Placed after the composable, so the overlay draws on top of it.
      Overlay(resourceId, backgroundColor)
    }
  }

  /** Renders the drawable [resourceId] centered over a [backgroundColor] background. */
  @Composable
  fun Overlay(@DrawableRes resourceId: Int, backgroundColor: Color) {
    Box(
      modifier = Modifier.fillMaxSize().background(backgroundColor),
      contentAlignment = Alignment.Center
    ) {
      // Fully qualified so the call resolves to the Compose Image, not this class's Image member.
      androidx.compose.foundation.Image(
        painter = rememberPainter(
          model = ContentSource2.Builder(context = context).data(resourceId).build()
        ),
        contentDescription = null,
        modifier = Modifier.testTag("imageOverlay")
      )
    }
  }

  @Composable
  fun OverlayFromPlaceholder(overlay: ImageSource?): Unit? {
    // Source kinds other than these two render no overlay.
    return when (overlay) {
      is ImageSource.FromComposableWithResourceId -> {
        ComposableOverlay(
          overlay.resourceId,
          overlay.backgroundColor ?: Color.Unspecified,
          overlay.composable
        )
      }

      is ImageSource.FromResourceId -> {
        Overlay(
          resourceId = overlay.resourceId,
          backgroundColor = overlay.backgroundColor ?: Color.Unspecified
        )
      }

      else -> null
    }
  }

  /**
   * Builds a request based on 4 arguments:
   *  - the path of the resource
   *  - an [ImageRequest] containing a placeholder kind and headers
   *  - the [Context] required to build the [ContentSource2]
   *  - a [Boolean] representing whether hardware acceleration should be used for .png files
   *
   * @param [resourcePath] path of the resource.
   * @param [request] contains headers and a placeholder kind.
   * @param [resolved] the resolved [Configuration].
   *
   * @return the [ContentSource2] that was configured.
   */
  private fun buildImageRequest(
    resourcePath: String?,
    request: ImageRequest,
    resolved: Configuration.Resolved
  ): ContentSource2 {
    val builder: ContentSource2.Builder = applyPlaceholder(
      builder = ContentSource2.Builder(context)
        .data(resourcePath),
      kind = request.kind
    ).scale(Scale.FILL)

    val headers = NetworkHeaders.Builder()
    for ((key, value) in request.headers) {
      headers[key] = value
    }

    // Hardware bitmaps are always requested for non-png paths and for a null path. For png they
    // depend on the configuration. For example, "photo.PNG?v=2" parses to path "photo.PNG", which
    // counts as png because the query is ignored and case doesn't matter.
    return builder
      .httpHeaders(headers.build())
      .allowHardware(
        enable = !resourcePath.isPng() || resolved.usePNGHardwareAcceleration
      )
      .build()
  }

  /**
   * @return true if this [String] represents a path to a .png resource, false otherwise.
   */
  private fun String?.isPng(): Boolean {
    return this
      ?.let(Uri::parse)
      ?.path?.let { it.endsWith(".png", ignoreCase = true) }
      ?: false
  }

  /**
   * Configures [builder] according to the [ImageKind] that's passed in.
   *
   * @param [builder] builder to modify.
   * @param [kind] which placeholder to apply to [builder].
   *
   * @return the configured builder.
   */
  fun applyPlaceholder(
    builder: ContentSource2.Builder,
    kind: ImageKind
  ): ContentSource2.Builder {
    return when (kind) {
      is ImageKind.FixedSize -> {
        builder.size(Size3.ORIGINAL)
        builder.precision(Precision.EXACT)
      }

      is ImageKind.WithPlaceholder -> {
        // The provider is called each time a request is built, so every request receives its own
        // resource.
        builder.placeholder(placeholderProvider())
        builder.precision(Precision.EXACT)
      }
    }
  }

  //endregion

  //region Configuration

  /**
   * Configuration for Coil image loaders.
   *
   * [loaderFactory] decides whether [CoilImageLoader] may use hardware bitmaps on .png images.
   * It is invoked at most once per successful resolution, on the given context or
   * [Dispatchers.Default]. The resolved [Configuration] can be consumed through [resolve].
   *
   * @param [loaderFactory] returns true to enable hardware acceleration on .png files.
   * @param [context] context the [loaderFactory] runs on.
   */
  class Configuration(
    val loaderFactory: suspend () -> Boolean,
    context: CoroutineContext?
  ) {
    /**
     * By default loaderFactory returns true, so .png hardware bitmaps stay enabled unless the
     * caller opts out.
     */
    @JvmOverloads
    constructor(
      loaderFactory: suspend () -> Boolean = { true }
    ) : this(loaderFactory, null)

    data class Resolved(val usePNGHardwareAcceleration: Boolean)

    private val mutex = Mutex()
    private val stateFlow = MutableStateFlow<Any?>(null)

    /**
     * With no context given, loaderFactory runs on Dispatchers.Default.
     */
    private val coroutineContext: CoroutineContext = context ?: Dispatchers.Default

    /** Collects the resolved configuration, starting its resolution when collection starts. */
    @Composable
    fun resolve(): State<Resolved?> {
      // The initial value is read from the current state, so a configuration that is already
      // resolved renders on the first frame. onStart runs on every new collection, but
      // refreshState returns early once resolved.
      return stateFlow
        .map { it.resolved() }
        .onStart { refreshState() }
        .collectAsState(initial = stateFlow.value.resolved())
    }

    /**
     * Resolves the configuration through [loaderFactory], unless it is already resolved or being
     * resolved.
     */
    private suspend fun refreshState() {
      withContext(coroutineContext) {
        mutex.withLock {
          // A non-null value means either a finished Resolved or the sentinel of a run in
          // progress, so only a null state (never run, or last run failed) starts loaderFactory.
          if (stateFlow.value != null) {
            // already resolved, or being resolved
            return@withLock
          }

          // The sentinel keeps the value non-null while loaderFactory runs, and resolved() still
          // maps it to null, so collectors keep seeing an unresolved configuration.
          stateFlow.value = sentinel

          // On failure the state returns to null, so Image keeps showing the ImageOptions
          // placeholder until a later collection succeeds.
          try {
            stateFlow.value = Resolved(
              usePNGHardwareAcceleration = loaderFactory()
            )
          } catch (exception: Exception) {
            // clear the state so that a later collection tries again
            stateFlow.value = null
          }
        }
      }
    }

    private fun Any?.resolved(): Resolved? {
      if (this == null || this !is Resolved) {
        // not resolved yet: either 'null' or sentinel
        return null
      }

      return this
    }

    private companion object {
      private val sentinel: Any = Any()
    }
  }

  //endregion
}
