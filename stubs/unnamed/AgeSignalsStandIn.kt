// Stands in for the app store's age-signals service (its library is not on the class path; the
// store's answer is what AgeSignalsRepository caches). It answers Unknown (the user's age still
// needs verifying) until a test's own call sets another answer: nothing passes the age gate by
// itself.
package unnamed

import io.reactivex.Single

object StoreAgeSignals : SignalsSource {
    @Volatile
    @JvmStatic
    var answer: AgeVerificationState = AgeVerificationState.Unknown

    override fun getSignals(): Single<AgeVerificationState> = Single.fromCallable { answer }
}
