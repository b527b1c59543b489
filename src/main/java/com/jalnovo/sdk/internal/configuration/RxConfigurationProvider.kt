/*
 * Gives the configuration provider's reads as RxJava Singles. Each read takes the transaction it
 * runs under. The generic reads take a block with ServicesConfiguration as its receiver, which
 * picks one service, its extras or one of its links. That block's result is what the Single emits.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

/**
 * The [ConfigurationProvider]'s reads as RxJava Singles, for the SDK's Rx-based services.
 */
interface RxConfigurationProvider {
    val bootstrapConfiguration: BootstrapConfiguration

    fun getConfiguration(transaction: ServiceTransaction): Single<Configuration>

    fun getLocationConfiguration(transaction: ServiceTransaction): Single<LocationConfiguration>

    fun <T : ServiceConfiguration> getServiceConfiguration(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): Single<out T>

    fun <T : ServiceExtras> getServiceConfigurationExtras(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): Single<out T>

    fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(transaction: ServiceTransaction, block: ServicesConfiguration.() -> T): Single<out T>

    fun getServiceLink(transaction: ServiceTransaction, block: ServicesConfiguration.() -> Link): Single<Link>
}
