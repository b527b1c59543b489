/*
 * Holds a static factory that builds an AdComponent by passing its eleven arguments straight to
 * the constructor in the same order, without checking or changing any of them. The class is
 * abstract and declares KeySetProvider without adding any other member.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentFactory3 implements KeySetProvider {

    public static AdComponent createComponent(
            AdModule module,
            Context context,
            ViewHolder2 viewHolder,
            ConfigApplier mediaConfigTransformationDecorator,
            CdnRepository timeSyncedCdnRepository,
            AdSessionContext sessionTracker,
            AdRequest adRequest,
            AdPlayer player,
            AdCallback customImpressionDataProvider,
            ViewEventListener viewEventListener,
            ServiceHolder2 moshiProvider) {
        // The argument order must match the AdComponent constructor exactly, since nothing here
        // maps parameters by name.
        return new AdComponent(
                module,
                context,
                viewHolder,
                mediaConfigTransformationDecorator,
                timeSyncedCdnRepository,
                sessionTracker,
                adRequest,
                player,
                customImpressionDataProvider,
                viewEventListener,
                moshiProvider);
    }

}
