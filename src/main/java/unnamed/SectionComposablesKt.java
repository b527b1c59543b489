/*
 * Factory that wraps a screen-creating function, an input and a renderer configuration into a
 * SectionComposableContent, reordering the arguments to fit its constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class SectionComposablesKt {
    public static final ComposableContent createSectionComposable(ConfigInput container, PrismContentConfiguration rendererRegistry, Function3 function3) {
        return new SectionComposableContent(function3, container, rendererRegistry);
    }
}
