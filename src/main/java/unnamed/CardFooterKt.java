/*
 * Composable that shows one padded metadata text line, tagged CARD_METADATA, only when the text is
 * not blank. It records in $dirty which arguments changed, skips its body when none did, and
 * registers a restart lambda so the runtime can call it again with the same arguments. In i2,
 * value 1 marks the text as defaulted, which makes it an empty string and so renders nothing, and
 * value 2 marks the padding as defaulted, which makes it zero on every side.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public abstract class CardFooterKt {
    public static final void CardFooter(String str, PaddingValues paddingValues, TextStyle3 textStyle3, long j, Composer $composer, int $changed, int i2) {
        int $dirty = $changed;
        textStyle3.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1208600612);
        int i3 = i2 & 1;
        String str2;
        if (i3 != 0) {
            $dirty = $changed | 6;
            str2 = str;
        } else if (($changed & 6) == 0) {
            str2 = str;
            $dirty = ($composer2.changed(str) ? 4 : 2) | $changed;
        } else {
            str2 = str;
        }
        int i4 = i2 & 2;
        PaddingValues paddingValues2;
        if (i4 != 0) {
            $dirty |= 48;
            paddingValues2 = paddingValues;
        } else if (($changed & 48) == 0) {
            paddingValues2 = paddingValues;
            $dirty |= $composer2.changed(paddingValues) ? 32 : 16;
        } else {
            paddingValues2 = paddingValues;
        }
        // Each argument owns a 3-bit slot in $dirty: 4, 32, 256 and 2048 mean changed, 2, 16, 128
        // and 1024 mean unchanged, and a slot already filled in $changed is kept as it is.
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(textStyle3) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(j) ? 2048 : 1024;
        }
        // The body is skipped only when every slot reads unchanged and bit 0 is clear: with
        // $changed 0 and no argument changed, $dirty is 2|16|128|1024 = 1170, and 1170 & 1171
        // equals 1170.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (i3 != 0) {
                str2 = "";
            }
            if (i4 != 0) {
                paddingValues2 = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1208600612, $dirty, -1, "com.evtetec.cuento.compose.abcnews.components.cards.CardFooter (CardFooter.kt:20)");
            }
            // Each branch opens a replace group with its own key, so the runtime can tell the
            // shown layout from the empty one.
            if (!StringUtils.isBlank(str2)) {
                $composer2.startReplaceGroup(-709771079);
                // The text slot is shifted left by 3 into the second slot because the text is
                // render's second argument; the textStyle3 and j slots already sit where render
                // expects them.
                BlogText.render(TestTagKt.testTag(PaddingKt.padding(Modifier.Companion, paddingValues2), "CARD_METADATA"), str2, textStyle3, j, 0, $composer2, ($dirty << 3) & 112 | $dirty & 896 | $dirty & 7168, 16);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-709506618);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            String str3 = str2;
            PaddingValues paddingValues3 = paddingValues2;
            endRestartGroup.updateScope((obj, obj2) -> CardFooter$lambda$0(str3, paddingValues3, textStyle3, j, $changed, i2, (Composer) obj, (Integer) obj2));
        }
    }

    public static Unit CardFooter$lambda$0(String str, PaddingValues paddingValues, TextStyle3 textStyle3, long j, int i, int i2, Composer composer, int i3) {
        // updateChangedFlags(i | 1) sets bit 0, so the restarted call runs its body instead of
        // skipping it.
        CardFooter(str, paddingValues, textStyle3, j, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
