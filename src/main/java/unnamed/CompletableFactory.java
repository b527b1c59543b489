/*
 * Builds a Completable by handing a repository, a FeedDependencies value and a two-argument
 * function to IdentityCoordinator.runAfterComplete. An instance holds providers for those three
 * inputs, reads them on each get and passes them to the static provideCompletable.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function2;

public final class CompletableFactory implements Factory2 {
    public final IdentityCoordinator module;
    public final Provider repository;
    public final Provider scheduler;
    public final Provider function;

    public CompletableFactory(IdentityCoordinator module, Provider repository, Provider scheduler, Provider function) {
        this.module = module;
        this.repository = repository;
        this.scheduler = scheduler;
        this.function = function;
    }

    public static CompletableFactory create(IdentityCoordinator module, Provider repository, Provider scheduler, Provider function) {
        return new CompletableFactory(module, repository, scheduler, function);
    }

    public static Completable provideCompletable(IdentityCoordinator module, EventRepository repository, FeedDependencies scheduler, Function2 block) {
        // The module's result goes through Preconditions3.checkNotNull and is then cast to
        // Completable.
        return (Completable) Preconditions3.checkNotNull(module.runAfterComplete(repository, scheduler, block));
    }

    @Override
    public Completable get() {
        // Each provider value is cast to the type provideCompletable expects, so a provider
        // yielding another type makes get throw ClassCastException.
        return provideCompletable(this.module, (EventRepository) this.repository.get(), (FeedDependencies) this.scheduler.get(), (Function2) this.function.get());
    }
}
