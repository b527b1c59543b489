package unnamed

import io.reactivex.Single

/**
 * The search API's URLs, as [SearchRepositoryImpl] reads them ([RequestModule.provideDataSource]
 * builds it from the app's configuration): the search layout's and the suggestions'.
 */
interface SearchDataSource {
    fun layoutId(): Single<String>

    fun query(): Single<String>
}
