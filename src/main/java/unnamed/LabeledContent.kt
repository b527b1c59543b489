package unnamed

/**
 * Base class for content with text data
 */
sealed class LabeledContent(
  val title: String,
  val subtitle: String? = null
) : ContentTypeProvider {

  open val isEnabled: Boolean = true

  /** Content type with no text */
  class EmptyContentType : ContentType {
    val text = ""
  }

  /**
   * Each read returns a new EmptyContentType; no instance is shared.
   */
  override val contentType: ContentType
    get() = EmptyContentType()
}
