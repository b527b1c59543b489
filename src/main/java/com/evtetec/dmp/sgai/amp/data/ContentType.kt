/*
 * Enumerates four content categories: two ad variants, a slate and passthrough content.
 */
package com.evtetec.dmp.sgai.amp.data

enum class ContentType {
    PassthroughAds,
    Slate,
    PassthroughContent,
    DynamicAds
}
