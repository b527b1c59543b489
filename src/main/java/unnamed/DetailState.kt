package unnamed

import com.evtetec.libmarketingprivacy.OneTrustConsentManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What the preference-centre screen is given: the consent manager, the courier for its events,
 * and the schedulers its results arrive on and its work runs on.
 */
data class DetailState(
    val marketingPrivacyService: OneTrustConsentManager,
    val courier: Courier,
    val mainScheduler: Scheduler2 = AndroidSchedulers.mainThread(),
    val ioScheduler: Scheduler2 = SchedulerProvider.io(),
)
