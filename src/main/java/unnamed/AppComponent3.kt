package unnamed

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/**
 * The app-level component, written by hand (no annotation processor runs over the tree): it
 * holds the application-scoped objects and the injectors of the app's screens, which it builds
 * from the screens' modules and generated factories. One instance per process, made by the
 * application in initializeDependencies.
 */
class AppComponent3(val application: Application) {

    /**
     * The members injector of each screen, by the screen's class. AndroidInjection.inject looks the
     * calling activity up here through [androidInjector].
     */
    private val activityInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
    )

    val androidInjector: DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(activityInjectors, emptyMap())
}
