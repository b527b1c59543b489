/*
 * Abstraction over a Looper-bound handler. Messages keyed by an int code can be obtained, sent,
 * delayed, queried and removed, and runnables can be posted.
 */
package unnamed;

import android.os.Looper;

public interface LooperHandler {
	boolean hasPending(int what);
	void removeMessages(int what);
	HandlerMessage obtainMessage(int what, Object obj);
	HandlerMessage getPending(int what);
	boolean isActive(int what);
	void sendMessage(Object message);
	boolean sendDelayed(int what, long delay);
	boolean removeCallbacks(HandlerMessage message);
	boolean post(Runnable runnable);
	HandlerMessage obtainMessageWithArgs(int what, int arg1, int arg2);
	Looper getLooper();
}
