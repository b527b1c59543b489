/*
 * Supplies the Dagger component with the SDK's bindings: storage over plain and encrypted shared
 * preferences, coroutine scopes for telemetry and token refresh, controllers, and Retrofit
 * services, each built on its own OkHttp client. Providers marked @Singleton are cached once per
 * component. Unannotated @Provides methods run again on every injection, so, for example, each
 * injected service gets a freshly built client. The @Named qualifiers from the companion choose
 * between bindings of the same type, such as OkHttpClient, String URLs, CoroutineScope and
 * LocalStorage. The class and its providers are open, so a subclass can replace any binding.
 */
package com.evtetec.id.android.dependencyinjection

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.deviceregistration.IdentityRegisteredDeviceHolder
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.guest.GuestHolder
import com.evtetec.id.android.core.guest.IdentityGuestHolder
import com.evtetec.id.android.core.logging.LogType
import com.evtetec.id.android.core.logging.NetworkStumper
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.migration.IdentityMigrationHandler
import com.evtetec.id.android.core.migration.MigrationHandler
import com.evtetec.id.android.core.scalp.IdentitySiteConfigHolder
import com.evtetec.id.android.core.scalp.SCALPController
import com.evtetec.id.android.core.scalp.SiteConfigController
import com.evtetec.id.android.core.scalp.SiteConfigHolder
import com.evtetec.id.android.core.swid.SWID
import com.evtetec.id.android.core.swid.SWIDController
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.network.FEETService
import com.evtetec.id.android.network.IdentityProviderService
import com.evtetec.id.android.network.MigrationService
import com.evtetec.id.android.network.NetworkResponseAdapterFactory
import com.evtetec.id.android.network.OrchestrationService
import com.evtetec.id.android.network.interceptors.AuthorizationInterceptor
import com.evtetec.id.android.network.interceptors.NetworkLoggingInterceptor
import com.evtetec.id.android.network.interceptors.UserAgentInterceptor
import com.evtetec.id.android.network.interceptors.OrchestrationInterceptor
import com.evtetec.id.android.session.IdentitySession
import com.evtetec.id.android.session.Session
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.storage.SharedPreferencesStorage
import com.evtetec.id.android.storage.SharedStorage
import com.evtetec.id.android.storage.account.AccountAccess
import com.evtetec.id.android.storage.account.AccountStorage
import com.evtetec.id.android.storage.account.IdentityAccountAccess
import com.evtetec.id.android.telemetry.EventQueue
import com.evtetec.id.android.telemetry.FEETSender
import com.evtetec.id.android.telemetry.IdentityTelemetry
import com.evtetec.id.android.telemetry.IdentityTelemetryHolder
import com.evtetec.id.android.telemetry.Sender
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventQueue
import com.evtetec.id.android.telemetry.TelemetryHolder
import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal open class DIModule {

    /**
     * Cached once per component, so every storage, scope exception handler and controller that
     * takes a Stumper shares this one instance.
     */
    @Provides
    @Singleton
    open fun provideStumper(): Stumper {
        return Stumper()
    }

    @Provides
    @Singleton
    open fun provideTelemetry(): Telemetry {
        return IdentityTelemetry()
    }

    @Provides
    @Singleton
    open fun provideNetworkStumper(): NetworkStumper {
        return NetworkStumper()
    }

    /**
     * Created on first access and held by the module instance. The authorization interceptors call
     * provideSession() directly rather than through Dagger, so this field is what makes them use
     * the same session object that Dagger injects elsewhere.
     */
    private val session: Session by lazy { IdentitySession() }

    /**
     * Dagger caches this result, and direct calls from the interceptor lambdas return the same
     * lazy field, so both paths see one session for each module instance.
     */
    @Provides
    @Singleton
    open fun provideSession(): Session {
        return session
    }

    @Provides
    @Singleton
    open fun provideSiteConfigHolder(): SiteConfigHolder {
        return IdentitySiteConfigHolder()
    }

    @Provides
    @Singleton
    open fun provideGuestHolder(): GuestHolder {
        return IdentityGuestHolder()
    }

    @Provides
    @Singleton
    open fun provideRegisteredDeviceHolder(): RegisteredDeviceHolder {
        return IdentityRegisteredDeviceHolder()
    }

    open fun provideTelemetryHolder(): TelemetryHolder {
        return IdentityTelemetryHolder()
    }

    @Provides
    @Singleton
    open fun provideSharedStorage(): SharedStorage {
        return AccountStorage()
    }

    open fun provideTelemetryDatabase(appContext: Context): TelemetryDatabase {
        // If the schema version changes without a matching migration, Room drops and recreates the
        // tables instead of failing, so stored telemetry is lost.
        return Room.databaseBuilder(
            appContext,
            TelemetryDatabase::class.java,
            TELEMETRY_DATABASE
        ).fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Unscoped, like the two scopes it receives, so each injection builds a new queue with a fresh
     * pair of serial scopes.
     */
    @Provides
    open fun provideEventQueue(
        appContext: Context,
        @Named(TELEMETRY_SCOPE) telemetryScope: CoroutineScope,
        @Named(SENDER_SCOPE) senderScope: CoroutineScope,
    ): EventQueue {
        return TelemetryEventQueue(
            telemetryScope,
            senderScope
        )
    }

    @Provides
    open fun provideSender(): Sender {
        return FEETSender()
    }

    /**
     * Each injection builds a new scope. Its single-slot view of IO runs at most one task at a
     * time, but two separately injected telemetry scopes do not serialize against each other. The
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    @Provides
    @Named(TELEMETRY_SCOPE)
    open fun provideTelemetryScope(
        stumper: Stumper,
        defaultScope: CoroutineScope
    ): CoroutineScope {
        // The exception handler only sees exceptions that go uncaught in coroutines started with
        // launch. Failures inside async are kept in the Deferred and do not reach it.
        return CoroutineScope(
            Dispatchers.IO
                // This ensures that only one thread can be in this dispatcher at a time
                .limitedParallelism(1) +
                    // Supervisor job parented to the default scope's job,
                    // so it is cancelled together with the default scope
                    SupervisorJob(defaultScope.coroutineContext.job) +
                    exceptionHandler(stumper)
        )
    }

    /**
     * Built exactly like the telemetry scope but under its own qualifier. Each has its own
     * single-slot view, so sender work and telemetry work can run in parallel with each other
     * while each stays serial within itself.
     */
    @Provides
    @Named(SENDER_SCOPE)
    open fun provideSenderScope(
        stumper: Stumper,
        defaultScope: CoroutineScope
    ): CoroutineScope {
        return CoroutineScope(
            Dispatchers.IO
                // This ensures that only one thread can be in this dispatcher at a time
                .limitedParallelism(1) +
                    // Supervisor job parented to the default scope's job,
                    // so it is cancelled together with the default scope
                    SupervisorJob(defaultScope.coroutineContext.job) +
                    exceptionHandler(stumper)
        )
    }

    /**
     * Unlike the telemetry scopes, this uses a plain Job and no exception handler. One failed
     * child therefore cancels this Job, and later coroutines launched in the same scope instance
     * do not run. The Default dispatcher, limited to one slot, keeps refresh work serial within
     * that instance.
     */
    @Provides
    @Named(REFRESH_TOKEN_SCOPE)
    open fun provideRefreshTokenScope(
        defaultScope: CoroutineScope
    ): CoroutineScope {
        return CoroutineScope(
            Dispatchers.Default
                // This ensures that only one thread can be in this dispatcher at a time
                .limitedParallelism(1) +
                    // Job parented to the default scope's job,
                    // so it is cancelled together with the default scope
                    Job(defaultScope.coroutineContext.job)
        )
    }

    /**
     * Unscoped, so each injection creates a new SCALPController. It reads and writes through the
     * unsecure storage and talks to the orchestration service.
     */
    @Provides
    open fun provideSiteConfigController(
        appContext: Context,
        @Named(UNSECURE_STORAGE) unsecureStorage: LocalStorage,
        identityConfig: IdentityConfig,
        orchestrationService: OrchestrationService,
        siteConfigHolder: SiteConfigHolder,
        telemetry: Telemetry,
        stumper: Stumper,
        defaultScope: CoroutineScope,
    ): SiteConfigController {
        return SCALPController(
            appContext,
            unsecureStorage,
            identityConfig,
            orchestrationService,
            siteConfigHolder,
            telemetry,
            stumper,
            defaultScope
        )
    }

    /**
     * A new SWIDController is built per injection from the current IdentityConfig.
     */
    @Provides
    open fun provideSWID(identityConfig: IdentityConfig): SWID {
        return SWIDController(
            identityConfig
        )
    }

    // region Code for individual okhttp client & network stack

    @Provides
    @Named(IP)
    open fun provideIdPURL(identityConfig: IdentityConfig): String {
        // The URL depends only on the configured environment. Retrofit rejects a base URL that
        // does not end in a slash.
        return EnvironmentConfiguration.identityURL(identityConfig.environment)
    }

    /**
     * Unlike the orchestration and migration services, this one converts bodies with the injected
     * Gson. That is a plain GsonBuilder instance with default settings.
     */
    @Provides
    open fun provideIdPService(
        @Named(IP) okHttpClient: OkHttpClient,
        @Named(IP) baseUrl: String,
        gson: Gson
    ): IdentityProviderService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create<IdentityProviderService>(IdentityProviderService::class.java)
    }

    /**
     * Default Gson settings. Because this is unscoped, a new instance is made for each consumer.
     */
    @Provides
    open fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Named(OP)
    open fun provideOPURL(identityConfig: IdentityConfig): String {
        // Shared by the orchestration and migration services, which both resolve their base URL
        // through the OP qualifier.
        return EnvironmentConfiguration.orchestrationURL(identityConfig.environment)
    }

    /**
     * Connect timeout is 5 seconds and read timeout is 30 seconds, the same as the other three
     * clients.
     */
    @Provides
    @Named(OP)
    open fun provideOPOkHttpClient(
        appContext: Context,
    ): OkHttpClient {
        // Application interceptors run in the order added: user agent, authorization, then
        // orchestration, then logging, so the logged request is the one after all have changed it.
        // Each injection builds a new client with its own connection pool.
        return OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NETWORK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            // the session is fetched lazily on each request
            .addInterceptor(AuthorizationInterceptor { provideSession() })
            .addInterceptor(OrchestrationInterceptor())
            .addInterceptor(NetworkLoggingInterceptor().apply { logType.set(LogType.BASIC) })
            .build()
    }

    /**
     * The converter uses GsonUtils.createStandardGson() rather than the gson parameter, so its
     * serialization settings come from that helper.
     */
    @Provides
    @Named(OP)
    open fun provideOPService(
        @Named(OP) okHttpClient: OkHttpClient,
        @Named(OP) baseUrl: String,
        gson: Gson
    ): OrchestrationService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.createStandardGson()))
            .build().create(OrchestrationService::class.java)
    }

    /**
     * Same interceptor chain as the orchestration client except for authorization, so requests
     * made through this client carry no session credentials added here.
     */
    @Provides
    @Named(MIGRATION)
    open fun provideMigrationOkHttpClient(
        appContext: Context
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NETWORK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            // No authorization interceptor for migrations
            .addInterceptor(OrchestrationInterceptor())
            .addInterceptor(NetworkLoggingInterceptor().apply { logType.set(LogType.BASIC) })
            .build()
    }

    /**
     * Takes the OP base URL, so migration calls reach the orchestration host but travel through
     * the migration client without authorization.
     */
    @Provides
    @Named(MIGRATION)
    open fun provideMigrationService(
        @Named(MIGRATION) okHttpClient: OkHttpClient,
        @Named(OP) baseUrl: String,
        gson: Gson
    ): MigrationService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.createStandardGson()))
            .build().create(MigrationService::class.java)
    }

    @Provides
    open fun provideAccountAccess(appContext: Context): AccountAccess {
        // Unscoped, so a new IdentityAccountAccess wraps the application context on each
        // injection.
        return IdentityAccountAccess(appContext)
    }

    /**
     * Same as the orchestration client minus the OrchestrationInterceptor. It keeps user agent,
     * authorization with the lazy session, and basic logging, in that order.
     */
    @Provides
    @Named(IP)
    open fun provideIdPOkHttpClient(
        appContext: Context
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NETWORK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            // the session is fetched lazily on each request
            .addInterceptor(AuthorizationInterceptor { provideSession() })
            .addInterceptor(NetworkLoggingInterceptor().apply { logType.set(LogType.BASIC) })
            .build()
    }

    @Provides
    @Named(FEET)
    open fun provideFEETUrl(identityConfig: IdentityConfig): HttpUrl {
        // toHttpUrl() throws IllegalArgumentException if the configured string is not a valid http
        // or https URL, so a bad environment URL fails when this binding is created.
        return EnvironmentConfiguration.feetURL(identityConfig.environment).toHttpUrl()
    }

    /**
     * Carries only the user agent and logging, with no authorization or orchestration headers
     * added here.
     */
    @Provides
    @Named(FEET)
    open fun provideFEETOkHttpClient(
        appContext: Context
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(NETWORK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(NetworkLoggingInterceptor().apply { logType.set(LogType.BASIC) })
            .build()
    }

    @Provides
    @Named(FEET)
    open fun provideFEETService(
        @Named(FEET) okHttpClient: OkHttpClient,
        @Named(FEET) httpUrl: HttpUrl
    ): FEETService {
        // No converter or call adapter factory is added. Its methods are therefore limited to what
        // Retrofit supports by default, such as Call with OkHttp's RequestBody and ResponseBody.
        return Retrofit.Builder().baseUrl(httpUrl)
            .client(okHttpClient)
            .build()
            .create(FEETService::class.java)
    }

    // endregion

    /**
     * Local storage backed by plain, unencrypted shared preferences.
     */
    @Provides
    @Named(UNSECURE_STORAGE)
    open fun provideUnsecureStorage(
        @Named(UNSECURE_SHARED_PREFS) prefs: SharedPreferences,
        stumper: Stumper,
        telemetryHolder: TelemetryHolder
    ): LocalStorage {
        return SharedPreferencesStorage(
            prefs,
            stumper,
            telemetryHolder
        )
    }

    @Provides
    @Named(UNSECURE_SHARED_PREFS)
    open fun provideUnsecureSharedPreferences(appContext: Context): SharedPreferences {
        return appContext.getSharedPreferences(UNSECURE_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Local storage backed by encrypted shared preferences:
     * keys and values are encrypted before saving and decrypted on read.
     */
    @Provides
    @Named(SECURE_STORAGE)
    open fun provideSecureStorage(
        @Named(SECURE_SHARED_PREFS) prefs: SharedPreferences,
        stumper: Stumper,
        telemetryHolder: TelemetryHolder,
    ): LocalStorage {
        // The same SharedPreferencesStorage class as the unsecure storage. Encryption comes only
        // from the preferences instance it is given.
        return SharedPreferencesStorage(
            prefs,
            stumper,
            telemetryHolder
        )
    }

    /**
     * Unscoped, so EncryptedSharedPreferences.create runs on every injection. It can throw
     * GeneralSecurityException or IOException. Key names use deterministic AES256-SIV, so the same
     * name always maps to the same stored entry, while values use AES256-GCM.
     */
    @Provides
    @Named(SECURE_SHARED_PREFS)
    open fun provideSecureSharedPreferences(appContext: Context): SharedPreferences {
        return EncryptedSharedPreferences.create(
            SECURE_PREFS_NAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            appContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Each scope gets its own handler instance, but all of them log through the shared Stumper
     * under the COROUTINE_EXCEPTION tag.
     */
    private fun exceptionHandler(stumper: Stumper): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { coroutineContext, throwable ->
            val stackTrace = throwable.stackTraceToString()
            // The message puts the failing coroutine's context, including its job and dispatcher,
            // on the first line and the full stack trace after it.
            stumper.e(COROUTINE_EXCEPTION, "$coroutineContext\n$stackTrace")
        }
    }

    @Provides
    open fun provideMigrationHandler(
        context: Context,
        @Named(MIGRATION) migrationService: MigrationService,
        @Named(SECURE_STORAGE) secureStorage: LocalStorage,
        @Named(UNSECURE_STORAGE) unsecureStorage: LocalStorage,
        identityConfig: IdentityConfig,
        telemetry: Telemetry,
        stumper: Stumper
    ): MigrationHandler {
        // Receives both the secure and the unsecure storage plus the unauthenticated migration
        // service, so it can read from one store and write to the other.
        return IdentityMigrationHandler(
            context,
            migrationService,
            secureStorage,
            unsecureStorage,
            identityConfig,
            telemetry,
            stumper
        )
    }

    companion object {
        const val UNSECURE_PREFS_NAME = "identity_sdk_unsecure_shared_prefs"
        private const val SECURE_PREFS_NAME = "identity_sdk_secure_shared_prefs"

        private const val TELEMETRY_DATABASE = "identity_sdk_telemetry_database"

        /**
         * The connect timeout bounds establishing the connection. The read timeout applies to each
         * socket read, not to the whole call, so a slow but steady response can exceed 30 seconds
         * in total.
         */
        const val CONNECTION_TIMEOUT_SECONDS = 5L
        const val NETWORK_READ_TIMEOUT_SECONDS = 30L

        const val UNSECURE_STORAGE = "UnsecureStorage"
        const val UNSECURE_SHARED_PREFS = "UnsecureSharedPreferences"

        const val SECURE_SHARED_PREFS = "SecureSharedPreferences"
        const val SECURE_STORAGE = "SecureStorage"

        /**
         * Set of constants for network stack, generally referring to their use in a service
         * @see provideOPService for an example
         */
        const val OP = "OP"
        /**
         * Pairs the identity provider client, URL and service under one qualifier.
         */
        const val IP = "IP"
        const val FEET = "FEET"
        /**
         * Qualifies the migration client and service. The migration service still uses the OP base
         * URL.
         */
        const val MIGRATION = "migration"

        const val COROUTINE_EXCEPTION = "COROUTINE_EXCEPTION"

        /**
         * Both scopes are consumed together by provideEventQueue.
         */
        const val TELEMETRY_SCOPE = "TelemetryScope"
        const val SENDER_SCOPE = "SenderScope"

        /**
         * Qualifies the serial scope built from the Default dispatcher with a plain Job.
         */
        const val REFRESH_TOKEN_SCOPE = "RefreshTokenScope"
    }
}
