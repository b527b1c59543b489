package unnamed

import android.content.BroadcastReceiver
import android.content.SharedPreferences
import io.reactivex.functions.Consumer

/**
 * What the screens' modules read of the application's graph; the app component provides it.
 */
interface Dependency2 {
    /** The app's default preferences: onboarding and age-gating flags among them. */
    val preferences: SharedPreferences

    /** Where errors that no screen handles are sent. */
    val errorSink: Courier

    /** Takes the Rx errors that reached no subscriber (added to the application's error handler). */
    val subscription: Consumer<Throwable>

    /** Hears the share target the user picked (broadcast to the package's SEND_ACTION). */
    val receiver: BroadcastReceiver

    /** The caches the application restores at its start. */
    val caches: Caches

    /** The app's session (its tokens; signing out clears it). */
    val session: CardEventStream
}
