package unnamed

/**
 * A video to download or delete, named by its id, as the settings' download actions give it
 * (`SessionActionProcessor.handleTrackAction`: `DownloadItem.fromId(action.value)`).
 */
data class DownloadItem(val id: String) : VideoDescriptor {
    companion object {
        @JvmStatic
        fun fromId(id: String): DownloadItem = DownloadItem(id)
    }
}
