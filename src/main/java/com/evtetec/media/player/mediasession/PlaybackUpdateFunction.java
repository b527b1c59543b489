package com.evtetec.media.player.mediasession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BoundFunctionReference;
import unnamed.MediaNotificationManager;

/**
 * Kotlin function bound to a MediaNotificationManager; each call passes the Number argument,
 * truncated to int, to onAction.
 */
public final class PlaybackUpdateFunction extends BoundFunctionReference implements Function1 {
    public PlaybackUpdateFunction(Object mediaNotificationManager) {
        super(1, mediaNotificationManager, MediaNotificationManager.class, "onAction", "onAction(I)V", 0);
    }

    public final void updateProgress(int elapsedMillis) {
        ((MediaNotificationManager) this.receiver).onAction(elapsedMillis);
    }

    @Override
    public Object invoke(Object p1) {
        updateProgress(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
