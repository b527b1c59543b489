package unnamed

import io.reactivex.Single

/**
 * The search features of the app: whether the search screen is on (the fragment layout's search
 * tab reads it each time it creates its fragment).
 */
fun interface SearchFeatures {
    fun observeSearchEnabled(): Single<Boolean>
}
