/*
 * Builds the Moshi factory for VisualEffect: only the LINEAR_SCALE label yields an object, and any
 * other "type" decodes to null instead of throwing.
 */
package com.evtetec.api.unison.raw.visualeffect;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import unnamed.ScaleMode;

public abstract class VisualEffectAdapters {

    public static final PolymorphicJsonAdapterFactory<VisualEffect> visualEffectFactory() {
        return PolymorphicJsonAdapterFactory.of(
                VisualEffect.class,
                "type")
                        .withSubtype(VisualEffect.LinearScale.class, ScaleMode.LINEAR_SCALE.getValue())
                        .withDefaultValue(null);
    }
}
