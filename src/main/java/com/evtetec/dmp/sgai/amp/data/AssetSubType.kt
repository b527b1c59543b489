/*
 * Declares five fixed asset subtype constants, with no fields or behaviour.
 */
package com.evtetec.dmp.sgai.amp.data

enum class AssetSubType {
    BrandBumper, Slug, ContentPromo, NoahCard, TuneInCard
}
