/*
 * Produces an Observable by resolving an ItemSource and a ScreenArguments from two providers and
 * passing both to ScreenModule.observeSelection. get() fetches fresh provider values on every call
 * and delegates to the static provideObservable. provideObservable runs the module's result
 * through Preconditions3.checkNotNullFromProvides and casts it back to Observable. Nothing is
 * cached between calls.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory9 implements Factory2<Observable> {
   public final ScreenModule module;
   public final Provider<ItemSource> firstProvider;
   public final Provider<ScreenArguments> secondProvider;

   public ObservableFactory9(ScreenModule module, Provider<ItemSource> firstProvider, Provider<ScreenArguments> secondProvider) {
      super();
      this.module = module;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public static ObservableFactory9 create(ScreenModule module, Provider<ItemSource> firstProvider, Provider<ScreenArguments> secondProvider) {
      return new ObservableFactory9(module, firstProvider, secondProvider);
   }

   public static Observable provideObservable(ScreenModule module, ItemSource first, ScreenArguments second) {
      Observable observable = (Observable)Preconditions3.checkNotNullFromProvides(module.observeSelection(first, second));
      return observable;
   }

   @Override
   public Observable get() {
      // firstProvider.get() runs before secondProvider.get() because Java evaluates arguments left
      // to right.
      return provideObservable(this.module, this.firstProvider.get(), this.secondProvider.get());
   }
}
