/*
 * Chooses a legend layout from the activity's settings: when they are enabled, a vertical
 * LayoutConfig.Spec paired with a spacing supplier, otherwise a null spec paired with
 * NullSupplier. createItemProvider defers that choice to a Function0, and buildItem turns the pair
 * into a PrismContentConfiguration, or into null when the spec is null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LegendFactory {
    public final Pair resolveContent(ActivityHelper activityFinisher) {
        if (activityFinisher.getSettings().isEnabled()) {
            return PairFactory.pairOf(new LayoutConfig.Spec(LayoutConfig.LayoutDirection2.VERTICAL, null, 2, null),
                    (Function0) LegendFactory::getDefaultSpacing);
        }
        return PairFactory.pairOf(null, NullSupplier.INSTANCE);
    }

    public static float getDefaultSpacing() {
        return 6.0f;
    }

    public final Function0 createItemProvider(ActivityHelper activityFinisher) {
        activityFinisher.getClass();
        // Settings are read when the returned function runs, not when it is created.
        return () -> buildItem(this, activityFinisher);
    }

    public static PrismContentConfiguration buildItem(LegendFactory legendFactory, ActivityHelper activityFinisher) {
        Pair pairResolveContent = legendFactory.resolveContent(activityFinisher);
        LayoutConfig.Spec spec = (LayoutConfig.Spec) pairResolveContent.a();
        Function0 function0 = (Function0) pairResolveContent.b();
        if (spec == null) {
            return null;
        }
        Number number = (Float) function0.invoke();
        // The width takes the supplier's number in COLUMNS; e.g. with settings enabled the
        // supplier gives 6.0, so the width is 6.0 columns.
        return new PrismContentConfiguration(spec, number != null ? new PrismItemWidth(number.floatValue(), PrismItemWidth.SpacingUnit.COLUMNS) : null);
    }
}
