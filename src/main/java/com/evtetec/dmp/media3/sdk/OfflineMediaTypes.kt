package com.evtetec.dmp.media3.sdk

// The offline API's values named by its stub implementation (`StubOfflineMediaApi`); none of
// them is read.

/** A cached media item whose download was suspended or interrupted. */
class CachedMediaItem

/** A running or queued download. */
class DownloadTask

/** The progress of requested downloads. */
class Progress

/** The licence attributes of a cached media item. */
class LicenseAttributes

/** An entry of the download queue. */
class QueueEntry
