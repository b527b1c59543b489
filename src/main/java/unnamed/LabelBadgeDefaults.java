/*
 * Composable helpers that build a label badge. labelBadgeConfiguration resolves each optional
 * argument against the defaults bitmask, then assembles an ErrorLabel from a background box, the
 * badge text and a centered label style. defaultTextStyle picks the label typography for the
 * current window width class from the ExperimentConfig. createLabelBadgeContent builds the box
 * from the background color, decorators, paddings, size limit and accessibility text. The composer
 * and changed arguments follow Compose's calling convention for composables, and trace events are
 * recorded only while tracing is on.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

public abstract class LabelBadgeDefaults {
  public static final androidx.compose.ui.text.TextStyle defaultTextStyle(ExperimentConfig experimentConfig, Composer composer, int changed) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2062820857, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.defaultTextStyle (LabelBadgeConfiguration.kt:87)");
    }
    // Reads the window size class from the composition local, converts it with
    // ComposeJava.widthClassValue, and takes the label style of the matching typography.
    androidx.compose.ui.text.TextStyle style = experimentConfig.typographyFor(ComposeJava.widthClassValue(composer.consume(CuentoApplicationTheme.INSTANCE.getLocalWindowSizeClass()))).getLabelStyle();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return style;
  }

  public static final ErrorLabel labelBadgeConfiguration(IconSpec iconSpec, ExperimentConfig experimentConfig, androidx.compose.ui.text.TextStyle textStyle, long textColor, long backgroundColor, List decorators, Padding padding, Padding padding2, DimensionConstraint dimensionConstraint, String description, Composer composer, int changed, int defaults) {
    androidx.compose.ui.text.TextStyle defaultTextStyle;
    long resolvedTextColor;
    long resolvedBackgroundColor;
    List resolvedDecorators;
    Padding padding3;
    Padding padding4;
    DimensionConstraint dimensionConstraint2;
    String resolvedDescription;
    // getClass() throws NullPointerException if either required argument is null.
    iconSpec.getClass();
    experimentConfig.getClass();
    // A set bit in defaults means the caller left that argument out: 4 is the text style, 8 the
    // text color, 16 the background, 32 the decorators, 64 and 128 the two paddings, 256 the size
    // constraint and 512 the description. For example, defaults = 4 | 512 = 516 takes the theme's
    // label style and an empty description and keeps every other value that was passed.
    if ((defaults & 4) != 0) {
      defaultTextStyle = defaultTextStyle(experimentConfig, composer, (changed >> 3) & 14);
    } else {
      defaultTextStyle = textStyle;
    }
    if ((defaults & 8) != 0) {
      resolvedTextColor = experimentConfig.getColors().getBadgeText();
    } else {
      resolvedTextColor = textColor;
    }
    if ((defaults & 16) != 0) {
      resolvedBackgroundColor = experimentConfig.getColors().getBadgeBackground();
    } else {
      resolvedBackgroundColor = backgroundColor;
    }
    if ((defaults & 32) != 0) {
      resolvedDecorators = CollectionsKt.emptyList();
    } else {
      resolvedDecorators = decorators;
    }
    if ((defaults & 64) != 0) {
      padding3 = new Padding(4.0F);
    } else {
      padding3 = padding;
    }
    if ((defaults & 128) != 0) {
      padding4 = new Padding(4.0F);
    } else {
      padding4 = padding2;
    }
    if ((defaults & 256) != 0) {
      dimensionConstraint2 = new DimensionConstraint(0.0F, 0.0F, null, 7, null);
    } else {
      dimensionConstraint2 = dimensionConstraint;
    }
    if ((defaults & 512) != 0) {
      resolvedDescription = "";
    } else {
      resolvedDescription = description;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1201213514, changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.containers.labelBadgeConfiguration (LabelBadgeConfiguration.kt:41)");
    }
    String title;
    // The text is the icon's title, or the BadgeLabels label for the icon when the title is null.
    // The label is colored with the resolved text color, uses the resolved style and is center
    // aligned.
    ErrorLabel errorLabel = new ErrorLabel(createLabelBadgeContent(resolvedBackgroundColor, resolvedDecorators, padding3, padding4, dimensionConstraint2, resolvedDescription), new TextContent((title = iconSpec.getTitle()) == null ? BadgeLabels.getBadgeLabel(iconSpec) : title), new LabelStyleConfiguration(new ShimmerValue.ColorValue(resolvedTextColor, null), new LabelTextStyle.StyleRef(defaultTextStyle), CollectionsKt.listOf(ComposeJava.centerAlignment())), null, 8, null);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return errorLabel;
  }

  public static final Box createLabelBadgeContent(long backgroundColor, List list, Padding padding, Padding padding2, DimensionConstraint dimensionConstraint, String description) {
    return new Box(new BoxConfig(new SizeSpec.ConstrainedWidth(new DimensionConstraint(0.0F, 0.0F, null, 7, null), dimensionConstraint), padding, padding2, PopupPosition.CENTER, false, 0L, 48, null), new ViewStyleConfiguration(new Background.SolidColor(new ShimmerValue.ColorValue(backgroundColor, null)), list), null, null, new AccessibilityConfiguration(description, null, null, false, null, false, false, 126, null), 12, null);
  }
}
