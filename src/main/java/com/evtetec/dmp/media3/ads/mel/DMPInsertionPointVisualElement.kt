/*
 * Immutable value for one visual element of an insertion point; every field except type is
 * nullable, so readers must handle absent keys, image or text.
 */
package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import unnamed.VisualElement

class DMPInsertionPointVisualElement(
    override val dictionaryKey: String?,
    override val resourceKey: String?,
    override val type: InsertionPointVisualElementType,
    override val imageId: String?,
    override val text: String?
) : VisualElement
