package unnamed

/** Whether an image is loaded at its own size, or at the view's size behind a placeholder. */
sealed class ImageKind {

    /** Loaded at the size the image has, with no placeholder. */
    object FixedSize : ImageKind()

    /** Loaded at exactly the requested size, with the loader's placeholder while it loads. */
    object WithPlaceholder : ImageKind()
}
