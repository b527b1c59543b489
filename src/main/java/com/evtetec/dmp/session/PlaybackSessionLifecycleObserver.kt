/*
 * Ties a PlaybackSession to an Android lifecycle: when the owner stops, the session is released
 * with the Backgrounded cause. Every other callback only delegates to the default no-op behaviour.
 */
package com.evtetec.dmp.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.ReleaseCause

class PlaybackSessionLifecycleObserver(
    val session: PlaybackSession,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Release happens on stop, not on destroy, so the session ends as soon as the owner is no
        // longer visible. Nothing here creates a new one on a later onStart.
        session.release(ReleaseCause.Backgrounded)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
