/*
 * Chooses an article text style for a composable. Only the body-component rendering hint gets a
 * style; every other hint yields null. A non-null style comes from the theme, picked by the list
 * matcher's answers.
 */
package unnamed;
import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Map;

public final class ComposableTextStyleProvider implements TextStyleProvider {
    public final ListMatcher styleSource;

    public ComposableTextStyleProvider(ListMatcher styleSource) {
        super();
        styleSource.getClass();
        this.styleSource = styleSource;
    }

    @Override
    public TextStyle3 textAppearance(Map item, ImmutableList childContext, String renderingHint, Composer composer, int i) {
        item.getClass();
        childContext.getClass();
        renderingHint.getClass();
        composer.startReplaceGroup(-816820936);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-816820936, i, -1, "com.evtetec.cuento.compose.abcnews.helper.AbcArticleComposableTextStyleProvider.textAppearance (AbcArticleComposableTextStyleProvider.kt:21)");
        }
        TextStyle3 style;
        // Any hint other than the body context returns null at once, after ending tracing and the
        // group.
        if (!ObjectEquality.areEqual(renderingHint, "BODY_COMPONENT_CONTEXT")) {
            style = null;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return style;
        } else {
            // The list match is tested first, so when both matchers accept, the primary style wins
            // over the secondary.
            if (this.styleSource.matchesList(childContext)) {
                composer.startReplaceGroup(1014106273);
                style = AppTheme3.INSTANCE.getStyles(composer, 6).getArticleStyles().getPrimary();
                composer.endReplaceGroup();
            } else if (this.styleSource.matchesMap(item, childContext)) {
                composer.startReplaceGroup(1014109794);
                style = AppTheme3.INSTANCE.getStyles(composer, 6).getArticleStyles().getSecondary();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1372663109);
                style = null;
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return style;
        }
    }
}
