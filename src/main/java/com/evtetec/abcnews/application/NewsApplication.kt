package com.evtetec.abcnews.application

import com.evtetec.abcnews.performance.PerformanceApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import unnamed.AppComponent3
import unnamed.InjectorOwner
import unnamed.Logging
import unnamed.PlayerModules

/**
 * The app's Application (named in the manifest): builds the app's graph before any screen is
 * created and hands the screens' injectors to AndroidInjection.
 */
class NewsApplication : PerformanceApplication(), InjectorOwner {

    lateinit var appComponent: AppComponent3
        private set

    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    init {
        // As BaseApplication's constructor: logging is set up before onCreate runs.
        Logging.logger().plant(PlayerModules())
    }

    override fun onCreate() {
        super.onCreate()
        initializeDependencies()
    }

    fun initializeDependencies() {
        appComponent = AppComponent3(this)
        dispatchingAndroidInjector = appComponent.androidInjector
        setEventSink(appComponent)
        registerActivityLifecycleCallbacks(appComponent.activityCallbacks)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
