package unnamed

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType

/**
 * A visual element of the media plugin's recipe (a static content item's `visuals`), as its
 * JSON adapter writes it and `DMPInsertionPointVisualElement` holds it: the type (by its wire name),
 * resource and dictionary keys, text, image id.
 */
interface InsertionPointVisualElement {
    val type: InsertionPointVisualElementType
    val resourceKey: String?
    val dictionaryKey: String?
    val text: String?
    val imageId: String?
}

/** The name the plugin's visual-element adapter and holder give it. */
typealias VisualElement = InsertionPointVisualElement
