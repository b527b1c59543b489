/*
 * Activity lifecycle callback that, before each activity is created, gets the SDK core through
 * withSdkCore and has the WindowDecorator wrap that activity's window with a callback. Equality,
 * hash code and text form rest only on the decorator, so two instances holding equal decorators
 * count as equal.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserActionTrackingStrategyApi29 extends BaseActivityCallbacks implements ActivityTrackingStrategyApi {
    public final WindowDecorator strategy;

    public UserActionTrackingStrategyApi29(WindowDecorator strategy) {
        super();
        this.strategy = strategy;
    }

    @Override
    public WindowDecorator getStrategy() {
        return this.strategy;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Needs the exact same class, so subclasses never compare equal; a null other yields
        // false.
        return Equality.areEqual(UserActionTrackingStrategyApi29.class, other == null ? null : other.getClass()) ? Equality.areEqual(this.strategy, ((UserActionTrackingStrategyApi29) other).strategy) : false;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the decorator; a null decorator makes this throw.
        return this.strategy.hashCode();
    }

    public final WindowDecorator getStrategyValue() {
        return this.strategy;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Decoration runs only if withSdkCore calls the function with an SdkCore.
        this.withSdkCore(new Function1() {
            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object value) {
                this.accept(((SdkCore)value));
                return Unit.INSTANCE;
            }

            public final void accept(SdkCore it) {
                // Running in the pre-create callback puts the window wrapper in place before the
                // activity's own onCreate.
                UserActionTrackingStrategyApi29.this.getStrategyValue().decorateWithCallback(activity.getWindow(), activity, it);
            }
        });
        // Calls the interface's default pre-create method once decorating has been requested.
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    @Override
    public String toString() {
        return "UserActionTrackingStrategyApi29(" + this.strategy + ")";
    }
}
