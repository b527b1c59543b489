/*
 * Forwards player and audio events to a listener by posting each call onto a Handler, so the
 * listener runs on that handler's thread rather than the caller's. Every notify method follows the
 * same pattern: read the handler and do nothing if it is null. Otherwise it posts a Runnable that
 * captures the arguments and invokes the matching listener method. The handler and listener are
 * fixed at construction and shared by all notify methods.
 */
package unnamed;

import android.os.Handler;

public final class PlayerEventNotifier {

    /**
     * Null whenever listener is null, which turns off every notification.
     */
    public final Handler handler;
    public final EventListener listener;

    public PlayerEventNotifier(Handler handler, EventListener listener) {

        // Dropping the handler when there is no listener makes every notify call a no-op, so
        // posted runnables never dereference a null listener.
        if (listener == null) {
            handler = null;
        }
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Delivery is asynchronous: this returns once the runnable is queued, and the listener
     * receives the same exception object later.
     */
    public final void notifyError(Exception e) {

        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onError(e);
            };
            handler.post(runnable);
        }
    }

    /**
     * Same posting pattern as notifyError, delivering a decoder failure.
     */
    public final void notifyDecoderError(Exception e) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onDecoderError(e);
            };
            handler.post(runnable);
        }
    }

    /**
     * The counters object is captured by reference, so the listener sees its state when the
     * runnable runs, not when it was posted.
     */
    public final void notifyDecoderInitialized(LayoutParams decoderCounters) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable5 = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onDecoderInitialized(decoderCounters);
            };
            handler.post(runnable5);
        }
    }

    public final void notifyDecoderInputFormat(LayoutParams decoderCounters) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable3 = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onDecoderInputFormat(decoderCounters);
            };
            handler.post(runnable3);
        }
    }

    /**
     * All three values are captured when the call is made and delivered unchanged.
     */
    public final void notifyDecoderInitializedDetails(String newDecoderName, long initializedTimestampMs, long initializationDurationMs) {
        Handler handler = this.handler;
        if (handler != null) {

            handler.post(() -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onDecoderInitializedDetails(newDecoderName, initializedTimestampMs, initializationDurationMs);
            });
        }
    }

    public final void notifyDecoderName(String decoderName) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable4 = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onDecoderName(decoderName);
            };
            handler.post(runnable4);
        }
    }

    /**
     * ensureUpdated runs on the caller's thread before posting, even when there is no handler, and
     * again on the handler thread just before the listener is called.
     */
    public final void notifyAudioSink(AudioSink audioSink) {

        audioSink.ensureUpdated();

        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable2 = () -> {
                audioSink.ensureUpdated();

                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onAudioSink(audioSink);
            };
            handler.post(runnable2);
        }
    }

    public final void notifyAudioUnderrun(AudioSink audioSink) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onAudioUnderrun(audioSink);
            };
            handler.post(runnable);
        }
    }

    /**
     * The descriptor and the bandwidth info reach the listener together in one call.
     */
    public final void notifyInputFormatChanged(Descriptor descriptor, CacheKey2 bandwidthInfo) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable2 = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onInputFormatChanged(descriptor, bandwidthInfo);
            };
            handler.post(runnable2);
        }
    }

    /**
     * The position is a primitive copied when the runnable is posted, so later changes by the
     * caller do not affect what is delivered.
     */
    public final void notifyPositionDiscontinuity(long positionUs) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onPositionDiscontinuity(positionUs);
            };
            handler.post(runnable);
        }
    }

    /**
     * The flag value captured at call time is what the listener receives.
     */
    public final void notifySkipSilence(boolean skipSilenceEnabled) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onSkipSilence(skipSilenceEnabled);
            };
            handler.post(runnable);
        }
    }

    /**
     * Index, offset and size are passed to onBufferedBytes in that order.
     */
    public final void notifyBufferedBytes(int sidx, long offset, long size) {
        Handler handler = this.handler;
        if (handler != null) {

            Runnable runnable = () -> {
                int sdkInt = ObjectsUtil.SDK_INT;

                EventListener listener = this.listener;
                listener.onBufferedBytes(sidx, offset, size);
            };
            handler.post(runnable);
        }
    }
}
