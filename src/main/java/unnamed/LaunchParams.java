/*
 * Groups a Context, a raw List of items, a Bundle of extras and a LaunchNavigator as final fields,
 * each assigned once by the only constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class LaunchParams {
   public final Context context;
   public final Bundle extras;
   public final LaunchNavigator navigator;
   public final List items;
   public LaunchParams(Context context, List items, Bundle extras, LaunchNavigator navigator) {
      this.context = context;
      this.items = items;
      this.extras = extras;
      this.navigator = navigator;
   }
}
