package unnamed;

import dagger.android.AndroidInjector;

public interface PlaybackCallbacks extends AndroidInjector {
   public interface PlaybackCallbacksListener extends AndroidInjector.Factory {
   }
}
