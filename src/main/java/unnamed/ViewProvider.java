/*
 * Factory contract that creates a provided view for a context and callback.
 */
package unnamed;

import android.content.Context;

public interface ViewProvider {

  ProvidedView create(Context context, ProvidedView.Callback callback);
}
