/*
 * Composes a tab body from a SearchViewModel. It builds a nav key from the route id and reads the
 * activity and lifecycle owner from composition locals. It remembers what setup returns and passes
 * that to LayoutContent.Render. Setup receives a HomeLayoutProvider built from the same activity,
 * key, title and owner.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.evtetec.activity.home.HomeActivity;
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTabContent implements Function2 {
   public final String title;
   public final String routeId;

   public HomeTabContent(String title, String routeId) {
      this.title = title;
      this.routeId = routeId;
   }

   public final void Content(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1006550564, changed, -1, "com.evtetec.abcnews.home.createComposeLayoutTab.<anonymous> (HomeActivityInjectorModule.kt:236)");
         }
         composer.startReplaceGroup(-1226993026);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1226993026, 0, -1, "com.evtetec.abcnews.home.createComposeLayoutTab.<anonymous> (HomeActivityInjectorModule.kt:222)");
         }
         // A new key object is built on each executing pass, and the changed check below compares
         // it with the remembered one.
         SearchNavKey.Id navKey = new SearchNavKey.Id(this.routeId, null, null);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         composer.endReplaceGroup();
         Object localActivity = composer.consume(LocalActivityKt.getLocalActivity());
         // A missing activity goes to Preconditions6.fail and the method returns. An activity that
         // is not a HomeActivity fails the cast with ClassCastException.
         if (localActivity != null) {
            HomeActivity activity = (HomeActivity) localActivity;
            LifecycleOwner owner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            Lifecycle lifecycle = owner.getLifecycle();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            String tabTitle = this.title;
            // The non-short-circuit | makes all three changed calls run, so every slot is updated
            // each pass. With ||, a true first check would skip the rest.
            boolean inputsChanged = composer.changed(navKey) | composer.changed(lifecycle) | composer.changed(viewModelStore);
            Object host = composer.rememberedValue();
            // Setup reruns when the key, lifecycle or store changed, or when nothing was
            // remembered yet. Otherwise the stored host is reused.
            if (inputsChanged || host == Composer.Companion.getEmpty()) {
               HomeViewModelInitializer initializer = HomeViewModelInitializer.INSTANCE;
               // ViewModelProvider returns the SearchViewModel already held in this store for that
               // class. HomeViewModelInitializer creates one only when none exists.
               host = new ViewModelProvider(viewModelStore, new ViewModelFactoryBuilder().addInitializer(SearchViewModel.class, initializer).build())
                       .get(SearchViewModel.class).setup(navKey, lifecycle, new HomeLayoutProvider(activity, navKey, tabTitle, owner));
               composer.updateRememberedValue(host);
            }
            // The remembered value is cast to EntityLayoutDependencies, so setup must return that
            // type.
            LayoutContent.Render((EntityLayoutDependencies) host, composer, EntityLayoutDependencies.$stable);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
            return;
         }
         Preconditions6.fail("Required value was null.");
         return;
      }
      composer.skipToGroupEnd();
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.Content((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
