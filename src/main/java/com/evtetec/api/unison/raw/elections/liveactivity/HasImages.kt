package com.evtetec.api.unison.raw.elections.liveactivity

/**
 * Something that carries an optional list of election images.
 */

sealed interface HasImages {
    /**
     * Null when the JSON omits images or sends an explicit null.
     */
    val images: List<ElectionImage>?
}
