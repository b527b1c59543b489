/*
 * Exposes two RxJava Observable streams, events and updates, with untyped elements.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableProvider
{
    Observable events();
    
    Observable updates();
}
