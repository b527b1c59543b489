package unnamed

/**
 * Base class for content with text data
 */
abstract class LabeledContent(
  open val title: String,
  val subtitle: String? = null
) : ContentTypeProvider {

  /** The defaulted constructor in the form the Java subclasses call: bit 2 of mask leaves subtitle null. */
  constructor(title: String, subtitle: String?, mask: Int, marker: Any?) : this(title, subtitle.takeIf { mask and 2 == 0 })

  /** The constructor with its marker argument, as the Java subclasses call it. */
  constructor(title: String, subtitle: String?, marker: Any?) : this(title, subtitle)

  open val isEnabled: Boolean = true

  /** Content type with no text */
  class EmptyContentType : ContentType5 {
    val text = ""
  }

  /**
   * Each read returns a new EmptyContentType; no instance is shared.
   */
  override val contentType: ContentType5
    get() = EmptyContentType()
}
