/*
 * Observer base that accepts an upstream Disposable only when UpstreamValidator approves it
 * against the stored one, then runs the onSubscribed hook.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public abstract class AbstractDisposableObserver implements Observer {
    public Disposable disposable;

    @Override
    public final void onSubscribe(Disposable d) {

        if (UpstreamValidator.validate(this.disposable, d, this.getClass())) {
            this.disposable = d;
            this.onSubscribed();
        }
    }

    public void onSubscribed() { }


}
