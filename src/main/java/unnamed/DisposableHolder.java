/*
 * Consumer that keeps the last Disposable it receives, replacing any earlier one; input that is
 * not a Disposable fails the cast.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableHolder implements Consumer
{
    public Disposable disposable;
    
    public void set(final Disposable disposable) {
        this.disposable = disposable;
    }
    
    @Override
    public void accept(final Object o) {
        this.set((Disposable)o);
    }
}
