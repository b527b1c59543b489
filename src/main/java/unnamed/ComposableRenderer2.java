/*
 * Contract for a composable renderer that draws an immutable list using a layout config, an
 * optional header height, a builder lambda, flags, and header and reaction lambdas. composer and
 * changed are the Compose runtime's call parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public interface ComposableRenderer2 {
    void render(ImmutableList data, LayoutConfig layoutConfig, Float headerHeight, Function1 builder, int flags, Function3 header, Function4 reactions, Composer composer, int changed);
}
