/*
 * Dagger builds this singleton graph from DIModule plus three instances bound at build time: the
 * app context, the IdentityConfig and a default CoroutineScope. Classes that Dagger does not
 * construct pass themselves to the matching inject overload. This fills only the members they mark
 * @Inject, from the same graph. Dagger's generated builder rejects build() when any of the three
 * bound instances was not given.
 */
package com.evtetec.id.android.dependencyinjection

import android.content.Context
import com.evtetec.id.android.Identity
import com.evtetec.id.android.bridge.IdentityBridge
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.logging.NetworkStumper
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.migration.LegacyEncryptedSharedPreferences
import com.evtetec.id.android.core.migration.crypto.BasicCrypto
import com.evtetec.id.android.core.swid.SWIDController
import com.evtetec.id.android.network.interceptors.AuthorizationInterceptor
import com.evtetec.id.android.network.interceptors.NetworkLoggingInterceptor
import com.evtetec.id.android.network.interceptors.OrchestrationInterceptor
import com.evtetec.id.android.session.IdentitySession
import com.evtetec.id.android.storage.SharedPreferencesStorage
import com.evtetec.id.android.storage.account.AccountListener
import com.evtetec.id.android.storage.account.AccountStorage
import com.evtetec.id.android.telemetry.FEETSender
import com.evtetec.id.android.telemetry.IdentityTelemetry
import com.evtetec.id.android.telemetry.TelemetryEventQueue
import com.evtetec.id.android.ui.IdentityActivity
import com.evtetec.id.android.ui.viewmodel.IdentityViewModel
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's object graph; the SDK's classes inject themselves from it as they are built.
 */
@Singleton
@Component(modules = [DIModule::class])
internal interface DIComponent {
    /**
     * Dagger chooses the overload by the argument's declared type at compile time. A subclass
     * passed here therefore gets only the members declared on Identity and its supertypes.
     */
    fun inject(identity: Identity)
    fun inject(storage: SharedPreferencesStorage)
    fun inject(telemetry: IdentityTelemetry)
    fun inject(controller: SWIDController)
    fun inject(listener: AccountListener)
    fun inject(storage: AccountStorage)
    fun inject(queue: TelemetryEventQueue)
    fun inject(sender: FEETSender)
    fun inject(activity: IdentityActivity)
    /**
     * Stumper and NetworkStumper each have their own overload, because the members filled depend
     * on the declared type of the argument.
     */
    fun inject(stumper: Stumper)
    fun inject(stumper: NetworkStumper)
    fun inject(builder: IdentityOptions.IdentityOptionsBuilder)
    fun inject(bridge: IdentityBridge)
    fun inject(model: IdentityViewModel)
    fun inject(session: IdentitySession)
    fun inject(interceptor: AuthorizationInterceptor)
    fun inject(preferences: LegacyEncryptedSharedPreferences)
    /**
     * BasicCrypto's generated members injector writes its Stumper field from this graph.
     */
    fun inject(crypto: BasicCrypto)
    fun inject(interceptor: NetworkLoggingInterceptor)
    fun inject(interceptor: OrchestrationInterceptor)

    @Component.Builder
    interface Builder {
        // Any binding in the graph that asks for a Context receives this instance.
        @BindsInstance
        fun appContext(appContext: Context): Builder

        @BindsInstance
        fun identityConfig(identityConfig: IdentityConfig): Builder

        // Graph members that need a CoroutineScope share this one scope.
        @BindsInstance
        fun defaultScope(defaultScope: CoroutineScope): Builder

        // Supplies the module instance whose provider methods Dagger calls, instead of Dagger
        // creating the module itself.
        fun dIModule(dIModule: DIModule): Builder

        // Each built component is its own graph, with its own singletons.
        fun build(): DIComponent
    }
}
