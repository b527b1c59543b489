package unnamed

import io.reactivex.Observable

/** The inline autoplay setting as the video focus reads it: its value now and its changes. */
interface AutoPlaySource {
    fun isAutoPlayEnabled(): Boolean

    fun autoPlayChanges(): Observable<Boolean>
}
