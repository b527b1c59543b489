/*
 * Kotlin property reference whose get() casts its argument to PlaybackSettings2 and returns
 * getTargeting(); IdentityCoordinator maps consent settings through the shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to the targeting consent of {@link PlaybackSettings2}.
 */
public final class TargetingGetter extends PropertyReference1Impl {
    public static final TargetingGetter INSTANCE = new TargetingGetter();

public TargetingGetter() {
    super(PlaybackSettings2.class, "targeting", "getTargeting()Lcom/evtetec/model/core/ConsentStatusPreference;", 0);
}

@Override
public Object get(Object p0) {
    return ((PlaybackSettings2)p0).getTargeting();
}
}
