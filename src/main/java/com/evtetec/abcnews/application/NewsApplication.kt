package com.evtetec.abcnews.application

import androidx.work.Configuration
import unnamed.AppComponent3
import unnamed.BaseApplication

/**
 * The app's Application (named in the manifest): builds the app's graph before any screen is
 * created and sets what BaseApplication reads of it. WorkManager starts on demand with its
 * configuration (the app's worker factory: offline article downloads; the sign-in library's
 * site configuration work).
 */
class NewsApplication : BaseApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).setWorkerFactory(appComponent.workerFactory).build()

    lateinit var appComponent: AppComponent3
        private set

    override fun initializeDependencies() {
        appComponent = AppComponent3(this)
        dispatchingAndroidInjector = appComponent.androidInjector
        imageLoader = appComponent.imageLoader
        setBucketingStrategy(appComponent.processorSpec)
        setEventSink(appComponent)
        registerLifecycleCallbacks(appComponent)
        setInAppMessageListeners(appComponent.inAppMessagePolicy)
        setHtmlActionListener(appComponent)
        addSubscription(appComponent)
        registerSendReceiver(this, appComponent)
        subscribeIdentityChanges(appComponent, appComponent.actions, appComponent)
    }
}
