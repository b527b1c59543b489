/*
 * Draws a clickable player icon. PlayerIconButton fills in defaults for unset optional arguments
 * and wraps the caller's modifier with padding, a fixed size and a background shape. It then hands
 * everything to a material3 IconButton whose content is iconContent. The change state of each
 * parameter is packed into the dirty and dirty1 ints, so the body can be skipped when nothing
 * changed. At the end, the restart scope gets a lambda that reruns the call through
 * recomposePlayerIconButton with the values actually used.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: PlayerIconButton.kt */
public abstract class PlayerIconButtonKt {
    // Restarts the composable when its scope is invalidated.
    public static Unit recomposePlayerIconButton(Painter painter, long iconColor, String contentDescription,
            Function0 onClick, Modifier modifier, long backgroundColor, Shape shape, boolean enabled, float size,
            float iconSize, int defaultPadding, int changed, int changed1, int defaultMask, Composer composer,
            int force) {
        // ORing 1 into changed sets the force bit, so the rerun takes the branch that keeps the
        // captured values instead of recomputing defaults.
        PlayerIconButton(painter, iconColor, contentDescription, onClick, modifier, backgroundColor, shape, enabled,
                size, iconSize, defaultPadding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaultMask);
        return Unit.INSTANCE;
    }

    // Content of the icon button: the icon at the requested size.
    public static Unit iconContent(Painter painter, String contentDescription, float iconSize, Composer composer,
            int changed) {
        // The body runs unless the low two bits of changed equal 2, which means the inputs are
        // reported unchanged; bit 0 set forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2107832459, changed, -1,
                        "com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton.<anonymous> (PlayerIconButton.kt:50)");
            }
            IconKt.Icon_ww6aTOc(painter, contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, iconSize), 0L,
                    composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void PlayerIconButton(Painter painter, long iconColor, String contentDescription,
            Function0 onClick, Modifier modifier, long backgroundColor, Shape shape, boolean enabled, float size,
            float iconSize, int defaultPadding, Composer composer, int changed, int changed1, int defaultMask) {
        int dirty = changed;
        painter.getClass();
        onClick.getClass();
        Composer restartGroup = composer.startRestartGroup(1267819352);
        // Each parameter owns a three-bit slot starting at bit 1 + 3 × index. When the caller left
        // a slot empty, the composer compares the value and writes 4 (changed) or 2 (same) for
        // painter, the first slot.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changedInstance(painter) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // iconColor is parameter 1, so its slot starts at bit 4: 32 marks it changed and 16
            // same. The checks that follow repeat this pattern with shifts of 7, 10, 13 and
            // onward.
            dirty |= restartGroup.changed(iconColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changed(contentDescription) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // defaultMask has one bit per parameter index, and bit 4 (0x10) means no modifier was
        // supplied. In that case the slot is filled with 0x6000 so the modifier is never compared.
        int modifierDefault = defaultMask & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= restartGroup.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        int backgroundColorDefault = defaultMask & 0x20;
        if (backgroundColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartGroup.changed(backgroundColor) ? 131072 : 65536;
        }
        int shapeDefault = defaultMask & 0x40;
        Shape currentShape;
        if (shapeDefault != 0) {
            dirty |= 0x180000;
            currentShape = shape;
        } else {
            currentShape = shape;
            if ((changed & 0x180000) == 0) {
                dirty |= restartGroup.changed(shape) ? 1048576 : 524288;
            }
        }
        int enabledDefault = defaultMask & 0x80;
        if (enabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartGroup.changed(enabled) ? 8388608 : 4194304;
        }
        int sizeDefault = defaultMask & 0x100;
        if (sizeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartGroup.changed(size) ? 67108864 : 33554432;
        }
        int iconSizeDefault = defaultMask & 0x200;
        if (iconSizeDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartGroup.changed(iconSize) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // defaultPadding is parameter 10 and no longer fits in dirty, so its slot moves to bit
            // 1 of dirty1. It is compared only when not defaulted, giving 4 for changed or 2 for
            // same.
            dirty1 = changed1 | ((defaultMask & 0x400) == 0 && restartGroup.changed(defaultPadding) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Mask 0x12492493 picks bit 0 plus the low bit of each of the ten slots. The body is
        // skipped only when all ten read same, the force bit is clear and dirty1 reports
        // defaultPadding as same.
        if (restartGroup.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            restartGroup.startDefaults();
            // A forced rerun with valid defaults keeps the values captured by the restart lambda
            // instead of resetting them.
            if ((changed & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
                dirty1 = (defaultMask & 0x400) != 0 ? dirty1 & ~0xe : dirty1;
            } else {
                // Defaults are Modifier.Companion, a transparent background, a rectangle shape,
                // enabled, a 44 dp button, a 24 dp icon and DimenRes.default_icon_padding.
                // Clearing dirty1 bits 1–3 makes dimensionResource see the padding's change state
                // as unknown.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (backgroundColorDefault != 0) {
                    backgroundColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if (shapeDefault != 0) {
                    currentShape = RectangleShapeKt.getRectangleShape();
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (sizeDefault != 0) {
                    size = Dp.constructor_impl(44.0F);
                }
                iconSize = iconSizeDefault != 0 ? Dp.constructor_impl(24.0F) : iconSize;
                if ((defaultMask & 0x400) != 0) {
                    defaultPadding = DimenRes.default_icon_padding;
                    dirty1 &= ~0xe;
                }
            }
            restartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1267819352, dirty, dirty1,
                        "com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton (PlayerIconButton.kt:40)");
            }
            // Padding wraps the caller's modifier first and the size comes after it. So the fixed
            // size applies inside the padding, and the background fills only the sized area in the
            // chosen shape.
            Modifier buttonModifier = BackgroundKt.background_bw27NRU(SizeKt.size_3ABfNKs(
                    PaddingKt.padding_3ABfNKs(currentModifier,
                            PrimitiveResources_androidKt.dimensionResource(defaultPadding, restartGroup, dirty1 & 0xe)),
                    size), backgroundColor, currentShape);
            IconButtonDefaults defaults = IconButtonDefaults.INSTANCE;
            // dirty & 0x70 is iconColor's slot at bits 4–6, the same slot as the second
            // iconButtonColors argument, where iconColor is passed. The mask 13 marks arguments 0,
            // 2 and 3 as defaulted, matching the 0L values passed for them.
            int colorsFlags = dirty & 0x70 | IconButtonDefaults.$stable << 12;
            float contentIconSize = iconSize;
            // dirty >> 9 & 0xe moves onClick's slot from bits 10–12 down to bits 1–3, and dirty >>
            // 15 & 0x380 moves enabled's slot from bits 22–24 to bits 7–9. These are their
            // positions as IconButton's first and third arguments. 0x30000 fills the content
            // lambda's slot, and 16 marks the argument passed as null as defaulted.
            IconButtonKt.IconButton(onClick, buttonModifier, enabled,
                    defaults.iconButtonColors_ro_MJ88(0L, iconColor, 0L, 0L, restartGroup, colorsFlags, 13), null,
                    ComposableLambdaKt.rememberComposableLambda(-2107832459, true,
                    (Function2) (innerComposer, innerChanged) -> iconContent(painter, contentDescription,
                            contentIconSize, (Composer) innerComposer, (Integer) innerChanged), restartGroup,
                    54), restartGroup, dirty >> 9 & 0xe | 0x30000 | dirty >> 15 & 0x380, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            iconSize = contentIconSize;
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        // A null scope leaves nothing to register. Otherwise the lambda captures the resolved
        // values, defaults included, together with the original changed, changed1 and defaultMask.
        if (endRestartGroup != null) {
            Modifier scopeModifier = currentModifier;
            long scopeBackgroundColor = backgroundColor;
            Shape scopeShape = currentShape;
            boolean scopeEnabled = enabled;
            float scopeSize = size;
            float scopeIconSize = iconSize;
            int scopeDefaultPadding = defaultPadding;
            endRestartGroup.updateScope((innerComposer, innerChanged) -> recomposePlayerIconButton(painter, iconColor,
                    contentDescription, onClick, scopeModifier, scopeBackgroundColor, scopeShape, scopeEnabled,
                    scopeSize, scopeIconSize, scopeDefaultPadding, changed, changed1, defaultMask,
                    (Composer) innerComposer, (Integer) innerChanged));
        }
    }
}
