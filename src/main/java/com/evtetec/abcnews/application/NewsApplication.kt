package com.evtetec.abcnews.application

import unnamed.AppComponent3
import unnamed.BaseApplication

/**
 * The app's Application (named in the manifest): builds the app's graph before any screen is
 * created and sets what BaseApplication reads of it.
 */
class NewsApplication : BaseApplication() {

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
