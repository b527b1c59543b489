package unnamed

import android.content.Context
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.subjects.MaybeSubject
import java.util.WeakHashMap

/**
 * The component the application loads at its start, one holder per application. BaseApplication
 * starts it last, after the app's graph and image loader are set; hosts observe it and get it
 * once loaded, whether they ask before or after the start. No file of the build declares a
 * [LoadedComponent], so the start loads none and observers complete empty.
 */
class Components private constructor() {

    private val component = MaybeSubject.create<LoadedComponent>()

    fun start() {
        if (!component.hasValue()) component.onComplete()
    }

    fun observeComponent(scheduler: Scheduler): Maybe<LoadedComponent> = component.hide().observeOn(scheduler)

    companion object {
        private val byApplication = WeakHashMap<Context, Components>()

        @JvmStatic
        fun from(context: Context): Components = synchronized(byApplication) {
            byApplication.getOrPut(context.applicationContext) { Components() }
        }
    }
}
