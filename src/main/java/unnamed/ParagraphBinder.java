/*
 * Renders a feed item's paragraph in Compose and turns link taps into CardAction values passed to
 * onLinkClick. Bind reads the paragraph from feedLead.detail(), pads it with the theme's content
 * padding, and calls CuentoParagraph2.Paragraph with the stored styles and a remembered link
 * handler. The handler parses the tapped string into a Uri and pairs it with the feed item. When
 * neither input has changed, the body is skipped. The restart scope can later call Bind again
 * through bind$lambda$9.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphBinder implements ComponentBinder.ComponentBinder {
    public final Function1 onLinkClick;
    public final ParagraphStyle textStyle;
    public final ImageIdResolver linkStyle;
    public final FontResolver fontResolver;

    public ParagraphBinder(Function1 onLinkClick, ParagraphStyle textStyle, ImageIdResolver linkStyle, FontResolver fontResolver) {
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Intrinsics.checkNotNullParameter(linkStyle, "linkStyle");
        Intrinsics.checkNotNullParameter(fontResolver, "fontResolver");
        this.onLinkClick = onLinkClick;
        this.textStyle = textStyle;
        this.linkStyle = linkStyle;
        this.fontResolver = fontResolver;
    }

    @Override
    public void Bind(final FeedLead feedLead, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(feedLead, "feedLead");
        Composer $composer = composer.startRestartGroup(-886399760);
        int $dirty = $changed;
        // Each parameter has its own group of bits in $changed. If bits 1–2 are clear, the caller
        // did not know whether feedLead changed, so the composer is asked, and 4 (changed) or 2
        // (same) is recorded.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(feedLead) ? 4 : 2;
        }
        // The same check applies to this, in bits 4–5, recording 32 (changed) or 16 (same).
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(this) ? 32 : 16;
        }
        // 19 selects both "same" bits and the lowest bit. For example, with $changed 0 and both
        // inputs unchanged, $dirty is 2|16 = 18, so the body is skipped. A changed feedLead gives
        // 4|16 = 20, and 20 & 19 = 16, so it runs. Any $dirty with the lowest bit set can never
        // mask to 18.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-886399760, $dirty, -1, "com.example.cuento.compose.newsapp.components.NewsParagraphBinder.Bind (NewsParagraphBinder.kt:25)");
            }
            Modifier modifier = PaddingKt.padding(Modifier.Companion, AppTheme2.INSTANCE.getDimensions($composer, 6).getSpacing().getContentPadding());
            // The cast requires every feed item passed to this binder to carry a
            // ParagraphComponent2 detail, otherwise Bind throws ClassCastException.
            ParagraphComponent2 paragraphComponent2 = (ParagraphComponent2) feedLead.detail();
            ParagraphModel paragraph = paragraphComponent2.getParagraph();
            ParagraphStyle paragraphStyle = this.textStyle;
            ImageIdResolver imageIdResolver = this.linkStyle;
            FontResolver fontResolver = this.fontResolver;
            // The remembered handler is stale only if feedLead changed (value 4 in mask 14) or
            // this changed (32 in mask 112), because the lambda captures exactly those two.
            boolean invalid$iv = (($dirty & 14) == 4);
            boolean invalid$iv2 = invalid$iv | (($dirty & 112) == 32);
            Object value$iv = $composer.rememberedValue();
            // A new handler is also made on first composition, when nothing has been remembered
            // yet. Otherwise the same function instance is reused, so Paragraph is not given a new
            // callback on every recomposition.
            if (invalid$iv2 || value$iv == Composer.Companion.getEmpty()) {
                Object value$iv2 = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object obj) {
                        return ParagraphBinder.bind$lambda$8$lambda$7(ParagraphBinder.this, feedLead, (String) obj);
                    }
                };
                $composer.updateRememberedValue(value$iv2);
                value$iv = value$iv2;
            }
            CuentoParagraph2.Paragraph(paragraph, modifier, paragraphStyle, imageIdResolver, fontResolver, 0.0f, 0, null, (Function1) value$iv, $composer, 0, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // If a restart scope is returned, the lambda registered here lets the composer recompose
        // just this group by calling Bind again with the same feedLead.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return ParagraphBinder.bind$lambda$9(ParagraphBinder.this, feedLead, $changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Each tap parses the link string with Uri.parse and sends one CardAction, built from that Uri
     * and the captured feed item, to onLinkClick.
     */
    public static final Unit bind$lambda$8$lambda$7(ParagraphBinder this$0, FeedLead $feedLead, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 function1 = this$0.onLinkClick;
        Uri parse = Uri.parse(it);
        function1.invoke(new CardAction(parse, $feedLead, null, 4, null));
        return Unit.INSTANCE;
    }

    public static Unit bind$lambda$9(ParagraphBinder this$0, FeedLead $feedLead, int $changed, Composer $composer, int $force) {
        // ORing in 1 sets the lowest bit, which makes the re-entered Bind execute its body instead
        // of skipping.
        this$0.Bind($feedLead, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
