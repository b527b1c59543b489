package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.evtetec.activity.home.HomeActivity
import com.evtetec.entityselection.EntitySelectionActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the bootstrap screen: when the splash is up it runs the startup work, whose last step
 * emits one exit event; once the splash has finished and the exit is known, it opens the next
 * screen and closes the bootstrap screen.
 */
class BootstrapPresenter(
    private val activity: Activity,
    private val task: ProviderSource,
    private val exits: Cache2,
) {
    private val disposables = CompositeDisposable()
    private var exit: AnalyticsEvent2? = null
    private var released = false
    private var started = false
    private var loaded = false
    private var failed = false

    /** The splash is showing: start the work (once). */
    fun onStart() {
        if (started) return
        started = true
        disposables.add(
            exits.exits().firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    exit = event
                    leaveWhenReady()
                },
        )
        disposables.add(task.run(activity).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { error ->
            Log.e("BootstrapPresenter", "startup work failed", error)
            failed = true
            leaveWhenReady()
        }))
    }

    /** The splash content has loaded. */
    fun onStop() {
        loaded = true
    }

    /** The splash animation has finished: leave as soon as the exit is known. */
    fun onRelease() {
        released = true
        leaveWhenReady()
    }

    private fun leaveWhenReady() {
        if (!released || (exit == null && !failed) || activity.isFinishing) return
        disposables.clear()
        // Onboarding's screen exit (flow B or C) opens the interest selection, which goes on to the
        // home screen when done; every other exit lands on the home screen, and the link the app was
        // opened with goes along.
        val next = if (exit is AnalyticsEvent2.ScreenSelectedEvent) Intent(activity, EntitySelectionActivity::class.java)
        else Intent(activity, HomeActivity::class.java).setData(activity.intent.data)
        activity.startActivity(next)
        activity.finish()
    }
}
