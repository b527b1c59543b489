/*
 * Braze in-app message listener that checks a suppression policy before each message is displayed.
 * Messages are discarded while the policy says to suppress them, and all others get the default
 * Braze handling.
 */
package unnamed;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener;

import kotlin.jvm.internal.Intrinsics;

public final class SuppressingInAppMessageListener extends DefaultInAppMessageManagerListener {
    public final SuppressionPolicy suppressionPolicy;

    public SuppressingInAppMessageListener(SuppressionPolicy suppressionPolicy) {
        super();
        Intrinsics.checkNotNullParameter(suppressionPolicy, "suppressionPolicy");
        this.suppressionPolicy = suppressionPolicy;
    }

    @Override
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        // The policy is asked again for each message, so suppression can switch on and off at
        // runtime. DISCARD drops the message instead of deferring it.
        if (this.suppressionPolicy.shouldSuppress()) {
            return InAppMessageOperation.DISCARD;
        }
        return super.beforeInAppMessageDisplayed(inAppMessage);
    }
}
