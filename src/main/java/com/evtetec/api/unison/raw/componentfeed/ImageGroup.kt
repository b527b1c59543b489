package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import unnamed.xfd

/**
 * logo is nullable, so an object without a logo key still parses.
 */
@xfd(generateAdapter = true)
data class ImageGroup(val logo: Thumbnail?)
