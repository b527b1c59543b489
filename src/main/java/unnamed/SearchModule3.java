/*
 * Provides search dependencies. Both API interfaces are created as services by the given
 * RetrofitClient, and the repository combines them with a data source and with the request and
 * debounce schedulers from SchedulerProvider.
 */
package unnamed;

import com.evtetec.abcnews.search.api.SearchApi;
import com.evtetec.abcnews.search.api.SearchLayoutApi;

public final class SearchModule3 {

   public final SearchApi provideSearchApi(RetrofitClient retrofit) {
      retrofit.getClass();
      return retrofit.createService(SearchApi.class);
   }

   public final SearchLayoutApi provideSearchLayoutApi(RetrofitClient retrofit) {
      retrofit.getClass();
      return retrofit.createService(SearchLayoutApi.class);
   }

   public final EventStream provideSearchRepository(SearchApi searchApi, SearchLayoutApi searchLayoutApi, SearchDataSource searchDataSource) {
      searchApi.getClass();
      searchLayoutApi.getClass();
      searchDataSource.getClass();
      // Returns a new SearchRepositoryImpl on every call, typed as EventStream.
      return new SearchRepositoryImpl(searchApi, searchLayoutApi, searchDataSource, SchedulerProvider.requestScheduler(), SchedulerProvider.debounceScheduler());
   }
}
