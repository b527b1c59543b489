package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The saved videos as VideoSavePresenter reads and changes them, by video id: whether a video is
 * saved, whether it can be saved at all, and saving or unsaving it.
 */
interface SavedVideoRepository {
    fun isSaved(videoId: String): Single<Boolean>

    fun isSaveAvailable(videoId: String): Single<Boolean>

    fun save(videoId: String): Completable

    fun unsave(videoId: String): Completable
}
