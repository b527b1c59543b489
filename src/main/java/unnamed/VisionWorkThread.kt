/*
 * Runs analytics work on two lazily created handler threads. VisionMainThread takes delayed,
 * cancellable tasks and messages; VisionThreadQueue takes work posted from the Android main
 * thread. A delayed task is paired with an empty message whose what is the task's hash code, so it
 * can be checked for and removed. Message 900 arriving on VisionMainThread triggers flushPending.
 * Every public entry point catches both Exception and Error and only logs them.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.evtetec.data.analytics.util.VisionUtils
import java.util.concurrent.Executor

internal class VisionWorkThread private constructor(name: String) : HandlerThread(name), Executor {
    private var handler: Handler? = null

    /**
     * Starting here means the thread is alive before obtainHandler calls getLooper.
     */
    init {
        start()
    }

    /**
     * Runs the command synchronously on the calling thread, not on this handler thread.
     */
    override fun execute(command: Runnable) {
        command.run()
    }

    /**
     * Creates the handler on first use under this instance's lock; only the thread named
     * VisionMainThread gets one that routes messages through dispatchMessage before the default
     * handling.
     */
    @Synchronized
    private fun obtainHandler(): Handler {
        if (handler == null) {
            if (getName() == MAIN_THREAD_NAME) {
                handler =
                    object : Handler(getLooper()) {
                        override fun handleMessage(msg: Message) {
                            try {
                                this@VisionWorkThread.dispatchMessage(msg)
                            } catch (e: Exception) {
                                VisionUtils.logError("error handle message::: " + msg.arg1 + e.message)
                            }
                            super.handleMessage(msg)
                        }
                    }
            } else {
                handler = Handler(getLooper())
            }
        }
        return handler!!
    }

    private fun dispatchMessage(msg: Message) {
        when (msg.what) {
            // This runs on the handler thread, whose looper is not the main looper, so
            // executeInThreadQueue runs flushPending inline here.
            SEND_MSG_FLUSH_PENDING_MAIN_THREAD -> executeInThreadQueue(Runnable { flushPending() })
        }
    }

    private fun postTask(task: Runnable, cancelSameTask: Boolean) {
        if (cancelSameTask) this.cancelTask(task)
        obtainHandler().post(task)
        obtainHandler().sendEmptyMessage(task.hashCode())
    }

    private fun postTaskDelayed(task: Runnable, delayInMs: Long, cancelSameTask: Boolean) {
        if (cancelSameTask) this.cancelTask(task)
        obtainHandler().postDelayed(task, delayInMs)
        // The hash-code message is what hasTaskInMainThread looks for; the runnable itself is
        // posted separately.
        obtainHandler().sendEmptyMessageDelayed(task.hashCode(), delayInMs)
    }

    /**
     * Removes both the runnable and its hash-code message.
     */
    private fun cancelTask(task: Runnable) {
        obtainHandler().removeCallbacks(task)
        obtainHandler().removeMessages(task.hashCode())
    }

    companion object {
        private const val SEND_MSG_FLUSH_PENDING_MAIN_THREAD = 900

        private const val MAIN_THREAD_NAME = "VisionMainThread"
        private const val THREAD_QUEUE_NAME = "VisionThreadQueue"

        /**
         * Main thread
         */
        private var mainThread: VisionWorkThread? = null

        /**
         * Private thread - execute task which not need on UI thread
         */
        private var threadQueue: VisionWorkThread? = null

        private fun flushPending() {
            VisionDatabaseHelper.getInstance().initialize()

            if (AppGlobals.isEnabled()) {
                VisionAnalytics.getInstance().flushEvents()
            }
        }

        fun executeInThreadQueue(task: Runnable) {
            try {
                // From the Android main thread the task is posted to the queue thread; from any
                // other thread it runs immediately on the caller.
                if (Looper.myLooper() === Looper.getMainLooper()) {
                    ensureThreadQueue().postTask(task, false)
                } else ensureThreadQueue().execute(task)
            } catch (e: Exception) {
                VisionUtils.logError("VisionWorkThread.executeTaskInThreadQueue error: " + e.message)
                if (VisionUtils.isDebugEnabled()) e.printStackTrace()
            } catch (e: Error) {
                VisionUtils.logError("VisionWorkThread.executeTaskInThreadQueue error: " + e.message)
                if (VisionUtils.isDebugEnabled()) e.printStackTrace()
            }
        }

        @Synchronized
        fun ensureMainThread(): VisionWorkThread {
            // A dead or missing thread is replaced by a newly started one, and the lock keeps two
            // callers from creating two.
            if (mainThread == null || !mainThread!!.isAlive) {
                mainThread = VisionWorkThread(MAIN_THREAD_NAME)
            }
            return mainThread!!
        }

        @Synchronized
        fun ensureThreadQueue(): VisionWorkThread {
            if (threadQueue == null || !threadQueue!!.isAlive) threadQueue = VisionWorkThread(THREAD_QUEUE_NAME)
            return threadQueue!!
        }

        /**
         * Cancels only on VisionMainThread, not on the queue thread.
         */
        fun removeCallbacks(task: Runnable) {
            try {
                ensureMainThread().cancelTask(task)
            } catch (e: Exception) {
                VisionUtils.logError("VisionWorkThread.removeCallbacks error: " + e.message)
            } catch (e: Error) {
                VisionUtils.logError("VisionWorkThread.removeCallbacks error: " + e.message)
            }
        }

        fun sendMessage(msgId: Int, arg1: Int, arg2: Int, obj: Any?) {
            try {
                // Goes to VisionMainThread's handler, where only what 900 has a case in
                // dispatchMessage.
                val msg = Message.obtain(ensureMainThread().obtainHandler(), msgId, arg1, arg2, obj)
                msg.sendToTarget()
            } catch (e: Exception) {
                VisionUtils.logError("VisionWorkThread.sendMessage error: " + e.message)
            } catch (e: Error) {
                VisionUtils.logError("VisionWorkThread.sendMessage error: " + e.message)
            }
        }

        fun hasTaskInMainThread(task: Runnable): Boolean {
            var result = false
            try {
                // True only while the task's hash-code message is still queued; once delivered, it
                // no longer counts.
                if (ensureMainThread().obtainHandler().hasMessages(task.hashCode())) result = true
            } catch (e: Exception) {
                VisionUtils.logError("VisionWorkThread.hasTaskInMainThread error: " + e.message)
            } catch (e: Error) {
                VisionUtils.logError("VisionWorkThread.hasTaskInMainThread error: " + e.message)
            }
            return result
        }

        fun executeLater(
            task: Runnable,
            delayInMs: Long,
            cancelSameTask: Boolean,
        ) {
            try {
                // With cancelSameTask true, an earlier pending copy of the same runnable is
                // removed first, so only the newest delay applies.
                ensureMainThread().postTaskDelayed(task, delayInMs, cancelSameTask)
            } catch (e: Exception) {
                VisionUtils.logError("VisionWorkThread.executeLater error: " + e.message)
            } catch (e: Error) {
                VisionUtils.logError("VisionWorkThread.executeLater error: " + e.message)
            }
        }
    }
}
