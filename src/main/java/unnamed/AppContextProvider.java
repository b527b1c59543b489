/*
 * Supplies AppContext values. Each get builds a new AppContextImpl from the application context
 * captured at construction and the delegate provider's current result.
 */
package unnamed;

import android.content.Context;

public final class AppContextProvider implements Provider3 {
    public final Provider3 delegate;
    public final Context appContext;

    public AppContextProvider(Context context) {
        DelegateProvider delegate = new DelegateProvider();
        this.appContext = context.getApplicationContext();
        this.delegate = delegate;
    }

    @Override
    public final AppContext get() {
        return new AppContextImpl(this.appContext, ((DelegateProvider) delegate).get());
    }
}
