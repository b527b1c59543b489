/*
 * Adapts a suspending ConfigurationProvider to the RxJava RxConfigurationProvider interface. Each
 * method wraps the matching provider call in rxSingle, so the call starts only when the Single is
 * subscribed, and its result or thrown exception becomes the Single's success or error. The
 * bootstrap configuration and token map are read from the provider once, at construction.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/*
	Exposes the suspending ConfigurationProvider calls as RxJava Singles.
 */
class DefaultRxConfigurationProvider(
	val provider: ConfigurationProvider
) : RxConfigurationProvider {

	/**
	 * This is read once when the object is built, so a later change to the provider's value is not
	 * seen here.
	 */
	override val bootstrapConfiguration: BootstrapConfiguration = provider.bootstrapConfiguration

	private val tokenMap: Map<String, String> = provider.tokenMap

	/**
	 * rxSingle is cold: each subscription launches a new coroutine, so subscribing twice calls the
	 * provider twice.
	 */
	override fun getConfiguration(transaction: ServiceTransaction): Single<Configuration> =
		rxSingle {
			provider.getConfiguration(transaction)
		}

	override fun getLocationConfiguration(transaction: ServiceTransaction): Single<LocationConfiguration> =
		rxSingle {
			provider.getLocationConfiguration(transaction)
		}

	/**
	 * The selector block is passed through unchanged; choosing the service configuration happens
	 * inside the provider.
	 */
	override fun <T : ServiceConfiguration> getServiceConfiguration(
		transaction: ServiceTransaction,
		block: ServicesConfiguration.() -> T
	): Single<out T> =
		rxSingle {
			provider.getServiceConfiguration(transaction, block)
		}

	override fun <T : ServiceExtras> getServiceConfigurationExtras(
		transaction: ServiceTransaction,
		block: ServicesConfiguration.() -> T
	): Single<out T> =
		rxSingle {
			provider.getServiceConfigurationExtras(transaction, block)
		}

	override fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(
		transaction: ServiceTransaction,
		block: ServicesConfiguration.() -> T
	): Single<out T> =
		rxSingle {
			provider.getServiceConfigurationExtrasNoDust(transaction, block)
		}

	override fun getServiceLink(
		transaction: ServiceTransaction,
		block: ServicesConfiguration.() -> Link
	): Single<Link> =
		rxSingle {
			provider.getServiceLink(transaction, block)
		}
}
