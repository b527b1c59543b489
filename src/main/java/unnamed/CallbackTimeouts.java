package unnamed;

/**
 * Gives callbacks a time limit using the supplied TimerScheduler.
 */
public class CallbackTimeouts {

    public TimerScheduler timer;

    public CallbackTimeouts( TimerScheduler timer ){
        this.timer = timer;
    }

    /** Wraps a callback so that the original callback is called at most once.
     * If the returned callback is called first, its result is passed on to the original callback.
     * If the time limit passes first, the original callback is called with false and the given
     * message followed by the time.
     * @param original callback to wrap
     * @param timeoutMs how long to wait
     * @param message message to pass when the time expires
     * @return callback to hand to whatever would normally take the original callback
     */
    public ResultCallback6 wrap(final ResultCallback6 original,
                                final int timeoutMs, final String message ){

        class CallbackWithTimeout implements ResultCallback6, Runnable {

            public ResultCallback6 callback;
            public int timeoutMs;
            public String message;
            /**
             * Set by whichever of onResult or run happens first. The later one then returns
             * without calling the original.
             */
            public boolean fired;

            public CallbackWithTimeout( ResultCallback6 callback, int timeoutMs, String message ) {
                this.callback = callback;
                this.timeoutMs = timeoutMs;
                this.message = message;
                fired = false;
            }

            @Override
            public void onResult( boolean didSucceed, String message ){
                if ( fired )
                    return;
                fired = true;
                callback.onResult( didSucceed, message );
            }

            @Override
            public void run() {
                if ( fired )
                    return;
                fired = true;
                // For example, message "load" with 5000 gives "load (5000 ms)".
                callback.onResult( false, message + " (" + timeoutMs + " ms)" );
            }
        }

        CallbackWithTimeout wrapper = new CallbackWithTimeout( original, timeoutMs, message );
        // The countdown starts when wrap is called, not when the callback is handed on.
        timer.scheduleCancellable( wrapper, timeoutMs, "CallbackWithTimeout.wrap" );
        return wrapper;
    }

}
