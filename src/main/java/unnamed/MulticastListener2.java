/*
 * Fans each AdRewardListener event out to a set of listeners given at construction. Every override
 * wraps the same call in a ListenerCallback and passes it to the inherited notifyListeners, which
 * applies it to the registered objects. Event arguments are captured as finals, so every listener
 * receives the same ItemList instance or flag value.
 */
package unnamed;

import java.util.Set;

public final class MulticastListener2 extends ListenerRegistry implements AdRewardListener {
    public MulticastListener2(Set set) {
        super(set);
    }

    @Override
    public final void onFirstEvent(final ItemList itemList) {
        // The cast inside notify expects each object handed to it to implement AdRewardListener.
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onFirstEvent(itemList);
            }
        });
    }

    @Override
    public final void onFlagA(final boolean z) {
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onFlagA(z);
            }
        });
    }

    @Override
    public final void onFlagB(final boolean z) {
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onFlagB(z);
            }
        });
    }

    @Override
    public final void onFinish() {
        // onFinish carries no argument, so its callback captures nothing.
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onFinish();
            }
        });
    }

    @Override
    public final void onSecondEvent(final ItemList itemList) {
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onSecondEvent(itemList);
            }
        });
    }

    @Override
    public final void onThirdEvent(final ItemList itemList) {
        notifyListeners(new ListenerCallback() {
            @Override
            public final void notify(Object obj) {
                ((AdRewardListener) obj).onThirdEvent(itemList);
            }
        });
    }
}
