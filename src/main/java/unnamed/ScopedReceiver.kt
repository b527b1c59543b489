/*
 * Broadcast receiver that registers itself as not exported and tracks whether it is registered, so
 * unregister calls the context at most once per register.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

abstract class ScopedReceiver : BroadcastReceiver() {

    private val registered = AtomicBoolean(false)

    fun register(context: Context, filter: IntentFilter): Intent? {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        }
        registered.set(true)
        return intent
    }

    fun unregister(context: Context) {
        // The compare-and-set flips the flag atomically, so repeated or concurrent calls, or a
        // call before register, do nothing.
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }

    companion object
}
