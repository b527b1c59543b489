/*
 * Sits between callers and a VideoSink: it forwards formats and render calls, records the input
 * descriptor and stream offset, and relays the sink's start, stop and event notifications to a
 * VideoSinkListener on a chosen Executor. registerInputStream and registerFrame work as a pair:
 * the first stream after construction or flush calls queueFrame at once, while a later stream
 * stores a pending start time that the next registerFrame hands to VideoSink.tryStartStream. flush
 * clears the initialized flag and the stream start, so the next stream again counts as the first.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSinkProvider implements VideoSinkController, LifecycleListener {
    public final ArrayList effects;
    public VideoSinkListener listener;
    public Executor listenerExecutor;
    public Descriptor descriptor;
    public final Context context;
    public final VideoSink videoSink;
    public final int maxPendingFrames;
    public long streamStartUs;
    public boolean streamOffsetChanged;
    public boolean initialized;
    public long streamOffsetUs;
    public long pendingStreamStartUs;

    public VideoSinkProvider(VideoSink videoSink, Context context) {
        this.videoSink = videoSink;
        this.context = context;
        // A low-end device gets a limit of 1 pending frame and any other device gets 5.
        maxPendingFrames = true != AndroidVersion.isLowEndDevice(context) ? 5 : 1;
        effects = new ArrayList<>();
        // The value -9223372036854775807L marks an unset stream time, both here and in the
        // comparisons below.
        streamStartUs = -9223372036854775807L;
        // Until setListener is called, events go to VideoSinkListener.NO_OP on
        // VideoSink.defaultExecutor().
        listener = VideoSinkListener.NO_OP;
        listenerExecutor = VideoSink.defaultExecutor();
    }

    @Override
    public final long registerFrame(long j, boolean z) {
        Assertions2.checkState(false);
        // A pending start from registerInputStream goes to the sink first; if the sink refuses it,
        // the unset marker is returned and the pending start is kept for the next call.
        long j2 = pendingStreamStartUs;
        if (j2 != -9223372036854775807L) {
            if (!VideoSink.tryStartStream(videoSink, j2)) {
                return -9223372036854775807L;
            }
            queueFrame();
            pendingStreamStartUs = -9223372036854775807L;
        }
        Assertions2.checkStateNotNull(null);
        throw null;
    }

    @Override
    public final void setStreamOffsetUs(long j) {
        boolean z = true;
        // streamOffsetChanged records whether this call changed the value: setting 500 twice from
        // 0 leaves it true after the first call and false after the second.
        if (streamOffsetUs == j) {
            z = false;
        }
        streamOffsetChanged = z;
        streamOffsetUs = j;
    }

    @Override
    public final void onEventChanged(VideoSink sink, SinkEvent event) {
        // The listener is read before scheduling, so a later setListener does not redirect an
        // event that is already queued.
        VideoSinkListener currentListener = listener;
        listenerExecutor.execute(new EventCallbackRunner(this, currentListener, event));
    }

    @Override
    public final void setFormat(Descriptor format, FrameMetadata metadata) {
        VideoSink.applyFormat(videoSink, format, metadata);
    }

    @Override
    public final void render(long j, long j2) {
        try {
            Assertions2.checkState(false);
            try {
                videoSink.render(j, j2);
            } catch (FrameProcessingException e) {
                // A frame-processing failure is wrapped with the current descriptor, or with a
                // descriptor built by PhotoBuilder when none has been registered.
                Descriptor format = this.descriptor;
                if (format == null) {
                    format = new PhotoBuilder().build();
                }
                throw new VideoSinkException(e, format);
            }
        } catch (Throwable th) {
            // Every throwable, including the wrapped VideoSinkException, leaves through
            // sneakyThrow with its type unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void setListener(VideoSinkListener videoSinkListener, Executor executor) {
        // Listener and executor are replaced together; callbacks already scheduled keep the
        // listener captured when they were queued.
        listener = videoSinkListener;
        listenerExecutor = executor;
    }

    @Override
    public final void registerInputStream(int inputType, Descriptor desc) {
        Assertions2.checkState(false);
        int sdkInt = AndroidVersion.SDK_INT;
        // The descriptor is stored before the first-stream check, so queueFrame sees the new
        // format.
        descriptor = desc;
        if (!initialized) {
            queueFrame();
            initialized = true;
            pendingStreamStartUs = -9223372036854775807L;
            return;
        }
        // Later streams need a stream start time to be set; it is copied into pendingStreamStartUs
        // for registerFrame to apply.
        Assertions2.checkState(streamStartUs != -9223372036854775807L);
        pendingStreamStartUs = streamStartUs;
    }

    @Override
    public final void onStart(VideoSink sink) {
        VideoSinkListener currentListener = listener;
        listenerExecutor.execute(new StartCallbackRunner(this, currentListener));
    }

    @Override
    public final void onStop(VideoSink sink) {
        VideoSinkListener currentListener = listener;
        listenerExecutor.execute(new CallbackRunner(this, currentListener));
    }

    public final void setEffects(List list) {
        // Effects are replaced in place in the same list object and queueFrame runs afterwards,
        // which returns at once while no descriptor is stored.
        effects.clear();
        effects.addAll(list);
        queueFrame();
    }

    public final void queueFrame() {
        // Nothing happens until registerInputStream has stored a descriptor.
        if (descriptor == null) {
            return;
        }
        new ArrayList().addAll(effects);
        Descriptor format = descriptor;
        format.getClass();
        Assertions2.checkStateNotNull(null);
        int height = format.height;
        int width = format.width;
        ColorInfo colorInfo = format.colorInfo;
        FrameInfoBuilder frameInfoBuilder = new FrameInfoBuilder(VideoSink.resolveColorInfo(colorInfo), width, height);
        frameInfoBuilder.setPixelRatio(format.pixelRatio);
        frameInfoBuilder.build();
        throw null;
    }

    @Override
    public final void flush() {
        initialized = false;
        streamStartUs = -9223372036854775807L;
        VideoSink.reset(videoSink);
    }

    @Override
    public final boolean isLowEndDevice() {
        // Read from the context on every call, while maxPendingFrames is fixed at construction.
        return AndroidVersion.isLowEndDevice(context);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
