package com.evtetec.id.android

import android.content.Context
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.state.IdentityState
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library is process-wide, while each test starts the app again in the same process (and the
 * app's start initializes it in the background): a test that signs in waits for that start to end, gives
 * the library a component (by default on plain preferences: the Android Keystore behind its encrypted
 * ones is a device part, here only where the test provides it, `DeviceKeystore`) and sets it back to
 * not initialized.
 */
internal fun resetIdentity(context: NewsApplication, config: IdentityConfig, module: DIModule = PlainPreferences) {
    // The app's sign-in client publishes its first state once its start has succeeded or failed.
    context.appComponent.authClient.state().blockingFirst()
    DIDagger.setComponent(
        DaggerDIComponent.builder()
            .appContext(context)
            .identityConfig(config)
            .defaultScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))
            .dIModule(module)
            .build()
    )
    clearIdentity()
}

/** Sets the library back to not initialized (before an app starts it again, as it would in a new process). */
internal fun clearIdentity() {
    @Suppress("UNCHECKED_CAST")
    (Identity::class.java.getDeclaredField("_state").apply { isAccessible = true }.get(null) as MutableStateFlow<IdentityState>)
        .value = IdentityState.NOT_INITIALIZED
    Identity::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

private object PlainPreferences : DIModule() {
    override fun provideSecureSharedPreferences(appContext: Context) =
        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)
}
