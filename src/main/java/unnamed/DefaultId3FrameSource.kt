package unnamed

import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * The frame source of a stream with no provider of its own: its PRIV frames are passed on as
 * ("PRIV", private data), as the provider sources key them; other frames carry nothing it reads.
 */
class DefaultId3FrameSource : Id3FrameSource() {
    @Suppress("UNCHECKED_CAST")
    private val frames = outputSubject as Subject<Pair<String, ByteArray>>

    override fun observeFrames(): Observable<Pair<String, ByteArray>> = frames.hide()

    override fun observeErrors(): Observable<Any> = Observable.never()

    override fun onPrivFrame(frame: PrivFrame) {
        frames.onNext("PRIV" to frame.privateData)
    }

    override fun onApicFrame(frame: ApicFrame) {}

    override fun onBinaryFrame(frame: BinaryFrame) {}

    override fun onChapterFrame(frame: ChapterFrame) {}

    override fun onChapterTocFrame(frame: ChapterTocFrame) {}

    override fun onCommentFrame(frame: CommentFrame) {}

    override fun onGeobFrame(frame: GeobFrame) {}

    override fun onTextInformationFrame(frame: TextInformationFrame) {}
}
