package unnamed

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType

/**
 * A visual element of the media plugin's recipe (a static content item's `visuals`), as its
 * JSON adapter writes it: the type (by its wire name), resource and dictionary keys, text, image id.
 */
data class InsertionPointVisualElement(
    val type: InsertionPointVisualElementType,
    val resourceKey: String? = null,
    val dictionaryKey: String? = null,
    val text: String? = null,
    val imageId: String? = null,
)

/** The name the plugin's visual-element adapter gives it. */
typealias VisualElement = InsertionPointVisualElement
