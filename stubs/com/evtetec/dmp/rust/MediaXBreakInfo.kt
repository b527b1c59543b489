// Stands in for the native engine's JNI binding (its data records for ad breaks and their
// content); the vendor player's native library is not in the tree. Fields as the mappers read them.
package com.evtetec.dmp.rust

data class MediaXBreakInfo(
    val id: String,
    val type: MediaXBreakType,
    val subType: MediaXBreakContentSubtype,
    val startPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
    val podPosition: MediaXPodPosition,
)

enum class MediaXBreakType { Point, Range }

enum class MediaXBreakContentType { MainContent, AdServiceContent, AuxiliaryContent }

enum class MediaXBreakContentSubtype {
    PassthroughAds, Slate, PassthroughContent, DynamicContent, VideoCreative, InstreamDxcCreative,
    Slug, Bumper, ContentPromo, BrandBumper, NoahCard, TuneInCard, Unknown,
}

data class MediaXBreakContentActionInfo(val type: String)

data class MediaXBreakContentVisualInfo(
    val type: String,
    val resourceKey: String?,
    val dictionaryKey: String?,
    val text: String?,
    val imageId: String?,
)

data class MediaXBreakContentInfo(
    val id: String,
    val type: MediaXBreakContentType,
    val subtype: MediaXBreakContentSubtype,
    val index: Int,
    val durationMs: Long,
    val mediaAvailability: MediaXMediaAvailabilityInfo?,
    val actions: List<MediaXBreakContentActionInfo>,
    val playoutRequired: Boolean,
    val visuals: List<MediaXBreakContentVisualInfo>,
    val clickUrl: String?,
    val openMeasurementAsset: MediaXOpenMeasurementAsset?,
    val assetUrl: String?,
)

data class MediaXBreakContentSequenceInfo(
    val type: MediaXBreakContentType,
    val contextStartPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
)
