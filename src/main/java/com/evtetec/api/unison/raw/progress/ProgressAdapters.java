/*
 * Builds the Moshi factory that turns a progress JSON object into a Progress subclass according to
 * its "type" field.
 */
package com.evtetec.api.unison.raw.progress;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import unnamed.SizeMode;

public abstract class ProgressAdapters {

    /**
     * Labels come from SizeMode values, so those values must stay distinct; an unknown label
     * decodes to Progress.Invalid.INSTANCE.
     */
    public static final PolymorphicJsonAdapterFactory<Progress> progressFactory() {
        return PolymorphicJsonAdapterFactory.of(
                Progress.class,
                "type")
                        .withSubtype(Progress.Completed.class, SizeMode.COMPLETED.getValue())
                        .withSubtype(Progress.Fixed.class, SizeMode.FIXED.getValue())
                        .withSubtype(Progress.Percent.class, SizeMode.PERCENT.getValue())
                        .withSubtype(Progress.TimeInterval.class, SizeMode.TIME_INTERVAL.getValue())
                        .withSubtype(Progress.Nested.class, SizeMode.NESTED.getValue())
                        .withDefaultValue(Progress.Invalid.INSTANCE);
    }
}
