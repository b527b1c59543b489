/*
 * Base class for sources that receive ID3 metadata frames and route each frame to a typed handler.
 * dispatchFrame tests the frame against eight Media3 frame classes in a fixed order and calls the
 * matching abstract on...Frame method. A frame of any other class is only logged. The constructor
 * creates three PublishSubjects, which the class exposes as outputSubject, metadataSubject and
 * timedEventSubject. Subclasses expose their frame and error streams through observeFrames and
 * observeErrors.
 */
package unnamed;

import android.util.Log;

import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.ChapterFrame;
import androidx.media3.extractor.metadata.id3.ChapterTocFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class Id3FrameSource {
    public final Observable outputSubject;
    public final Observable metadataSubject;
    public final Observable timedEventSubject;

    public Id3FrameSource() {
        // Each subject is a PublishSubject, so a subscriber sees only the items emitted after it
        // subscribes.
        Observable outputSubject = PublishSubject.create();
        outputSubject.getClass();
        this.outputSubject = outputSubject;
        Observable metadataSubject = PublishSubject.create();
        metadataSubject.getClass();
        this.metadataSubject = metadataSubject;
        Observable timedEventSubject = PublishSubject.create();
        timedEventSubject.getClass();
        this.timedEventSubject = timedEventSubject;
    }

    public abstract Observable observeFrames();

    public abstract Observable observeErrors();

    public abstract void onApicFrame(ApicFrame frame);

    public abstract void onBinaryFrame(BinaryFrame frame);

    public abstract void onChapterFrame(ChapterFrame frame);

    public abstract void onChapterTocFrame(ChapterTocFrame frame);

    public abstract void onCommentFrame(CommentFrame frame);

    public abstract void onGeobFrame(GeobFrame frame);

    public abstract void onPrivFrame(PrivFrame frame);

    public abstract void onTextInformationFrame(TextInformationFrame frame);

    /**
     * The branches form an else-if chain, so each frame reaches exactly one handler, or the log
     * when no type matches.
     */
    public final void dispatchFrame(Id3Frame frame) {
        frame.getClass();
        if (frame instanceof ApicFrame) {
            onApicFrame((ApicFrame) frame);
        } else if (frame instanceof BinaryFrame) {
            onBinaryFrame((BinaryFrame) frame);
        } else if (frame instanceof ChapterFrame) {
            onChapterFrame((ChapterFrame) frame);
        } else if (frame instanceof ChapterTocFrame) {
            onChapterTocFrame((ChapterTocFrame) frame);
        } else if (frame instanceof CommentFrame) {
            onCommentFrame((CommentFrame) frame);
        } else if (frame instanceof GeobFrame) {
            onGeobFrame((GeobFrame) frame);
        } else if (frame instanceof PrivFrame) {
            onPrivFrame((PrivFrame) frame);
        } else if (frame instanceof TextInformationFrame) {
            onTextInformationFrame((TextInformationFrame) frame);
        } else {
            // Any other frame type, such as a UrlLinkFrame, is logged as an error under the
            // Id3FrameSource tag and then dropped.
            Log.e("Id3FrameSource", "Unhandled frame " + frame);
        }
    }
}
