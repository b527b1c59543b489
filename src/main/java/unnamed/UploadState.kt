/*
 * Tracks an upload as either idle or running with a Float progress.
 */
package unnamed

sealed class UploadState {
    data object NotInProgress : UploadState()
    data class InProgress(val progress: Float) : UploadState()
}
