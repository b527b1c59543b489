/*
 * Dagger AndroidInjector type with a nested factory interface, Callback2, that declares no
 * members.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ViewRoute extends AndroidInjector
{
    public interface Callback2 extends AndroidInjector.Factory
    {
    }
}
