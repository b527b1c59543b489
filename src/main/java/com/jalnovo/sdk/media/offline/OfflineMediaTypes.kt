package com.jalnovo.sdk.media.offline

// The offline API's values, as its implementation and callers name them; none of them reads a
// member of these.

/** A media item kept for offline playback. */
class CachedMedia

/** A request to download a media item. */
class DownloadRequest

/** The settings downloads run with. */
class DownloadSettings
