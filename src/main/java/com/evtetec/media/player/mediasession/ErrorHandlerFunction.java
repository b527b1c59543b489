/*
 * A Kotlin one-argument function bound to a MediaPlaybackService. Each invoke casts its argument
 * to Throwable and passes it to the service's emitErrorStateAndStop through stopWithError, then
 * returns Unit.
 */
package com.evtetec.media.player.mediasession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BoundFunctionReference;

public final class ErrorHandlerFunction extends BoundFunctionReference implements Function1 {
    public ErrorHandlerFunction(Object mediaPlaybackService) {
        super(1, mediaPlaybackService, MediaPlaybackService.class, "emitErrorStateAndStop", "emitErrorStateAndStop(Ljava/lang/Throwable;)V", 0);
    }

    public final void onError(Throwable throwable) {
        MediaPlaybackService.stopWithError((MediaPlaybackService) this.receiver, throwable);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a Throwable fails here with ClassCastException.
        onError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
