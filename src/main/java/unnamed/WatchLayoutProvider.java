/*
 * Creates a tab's layout dependencies on demand. Invoke makes a WatchFeedLayoutSubcomponent
 * factory provider and registers it with the activity's component listener. Only after that does
 * it read the provider's factory and build a component, whose dependencies it returns.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.evtetec.abcnews.home.common.LayoutComposeSubcomponent;
import com.evtetec.abcnews.home.watch.compose.WatchFeedLayoutSubcomponent;
import com.evtetec.activity.home.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class WatchLayoutProvider implements Function0 {
   public final HomeActivity activity;
   public final SearchNavKey navKey;
   public final String title;
   public final LifecycleOwner owner;

   public WatchLayoutProvider(HomeActivity activity, SearchNavKey navKey, String title, LifecycleOwner owner) {
      this.activity = activity;
      this.navKey = navKey;
      this.title = title;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Each call creates and registers a new provider; nothing is cached between calls.
      Object provider = new WatchFeedLayoutSubcomponent.Factory.Provider();
      ComponentListener listener = this.activity.getListener();
      listener.register(provider);
      // The store owner is looked up with navKey.toString() as its key. ConfigInput receives the
      // key, a null middle value and the title.
      return ((LayoutComposeSubcomponent.ComposeFactory.FactoryProvider) provider).getFactory()
              .create(new ConfigInput(this.navKey, null, this.title), ViewModelStoreBinder.getStoreOwner(this.activity, this.navKey.toString()), this.owner).getDependencies();
   }
}
