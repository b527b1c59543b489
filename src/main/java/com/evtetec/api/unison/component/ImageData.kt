/*
 * Holds an image plus optional actions and description; its JSON adapter requires only image.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ImageData(public val image: Image, public val actions: Actions?, public val description: Description?)
