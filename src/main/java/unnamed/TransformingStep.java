/*
 * Decorates a SeekBarControl. The skin key is the given name, and createSkin builds the delegate's
 * skin from the same five inputs, then passes it through the transform function. All arguments are
 * null-checked first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformingStep implements SeekBarControl {
    public final SeekBarControl delegate;
    public final String name;
    public final Function1 transform;

    public TransformingStep(SeekBarControl delegate, String name, Function1 transform) {
        delegate.getClass();
        name.getClass();
        transform.getClass();
        this.delegate = delegate;
        this.name = name;
        this.transform = transform;
    }

    @Override
    public String getSkinKey() {
        return this.name;
    }

    @Override
    public Skin createSkin(ColorSet paletteTokens, ThreeColorState sizeTokens, StickyColorScheme typographyTokens, PlayerTextStyles strings, PlayerShapes clock) {
        paletteTokens.getClass();
        sizeTokens.getClass();
        typographyTokens.getClass();
        strings.getClass();
        clock.getClass();
        // The transform's result is cast to Skin, so a function returning another type fails here
        // with ClassCastException.
        return (Skin) this.transform.invoke(delegate.createSkin(paletteTokens, sizeTokens, typographyTokens, strings, clock));
    }
}
