/*
 * Provides the pieces of entity search: a paged state holder, a repository choice, a cache,
 * parameters and a StreamAdapterFactory view model. provideEntityViewModel wires the other pieces
 * into a lazily invoked factory. ViewModelProvider runs that factory only when the activity's
 * store holds no StreamAdapterFactory yet. Controller errors are routed to the supplied
 * two-argument error handler.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;
import com.evtetec.search.libsearch.entity.EntityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EntitySearchModule {

    public final PagedStateHolder createEntityRequest(int pageSize, PageRepository state, DefaultFeatureContext.Builder paging, Courier listDetail) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(paging, "paging");
        Intrinsics.checkNotNullParameter(listDetail, "listDetail");
        return new PagedStateHolder(pageSize, state, paging, listDetail);
    }

    public final PageRepository selectMetadataSource(boolean preferDefault, EntityModel defaultHelper, EmptyStubRepository worker) {
        Intrinsics.checkNotNullParameter(defaultHelper, "defaultHelper");
        Intrinsics.checkNotNullParameter(worker, "worker");
        // preferDefault true picks defaultHelper and false picks worker. Both must be non-null
        // even though only one is returned.
        return preferDefault ? defaultHelper : worker;
    }

    public final EntityCache createEntityCache() {
        return new EntityCache();
    }

    public final EntityParams createEntityParams() {
        return new EntityParams();
    }

    public static StreamAdapterFactory createEntityController(PagedStateHolder pagedStateHolder, EntityParams entityParams, EntityCache entityCache, EntityState entityConfig, AnalyticsLogger2 sport, Function2 errorHandler) {
        // The controller receives a one-argument error callback, which adapts to errorHandler's
        // tag-plus-throwable form.
        return new StreamAdapterFactory(pagedStateHolder, entityParams, entityCache, entityConfig, throwable -> EntitySearchModule.reportError(errorHandler, (Throwable) throwable), sport);
    }

    public static final Unit reportError(Function2 errorHandler, Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Every error is tagged with StreamAdapterFactory's fully qualified class name as the
        // first argument.
        errorHandler.invoke(StreamAdapterFactory.class.getName(), it);
        return Unit.INSTANCE;
    }

    public final StreamAdapterFactory provideEntityViewModel(EntityActivity eventAggregator, PagedStateHolder message, EntityParams request, EntityCache frequencyFeature, EntityState behaviorFeature, Function2 errorHandler, AnalyticsLogger2 sport) {
        Intrinsics.checkNotNullParameter(eventAggregator, "eventAggregator");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(frequencyFeature, "frequencyFeature");
        Intrinsics.checkNotNullParameter(behaviorFeature, "behaviorFeature");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(sport, "sport");
        Function0 controllerFactory = () -> EntitySearchModule.createEntityController(message, request, frequencyFeature, behaviorFeature, sport, errorHandler);
        // ViewModelProvider returns the instance already stored for this activity when one exists.
        // On a repeat call the new arguments are not used and controllerFactory is not invoked.
        return new ViewModelProvider(eventAggregator, new ViewModelFactoryBuilder().addInitializer(StreamAdapterFactory.class, controllerFactory).build()).get(StreamAdapterFactory.class);
    }
}
