/*
 * Acts as an IdentityClient by returning the wrapped AuthClient's state Observable unchanged.
 */
package unnamed;

import io.reactivex.Observable;

public final class StateDelegate implements IdentityClient {

    public final AuthClient delegate;

    public StateDelegate(AuthClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable state() {
        return this.delegate.state();
    }
}
