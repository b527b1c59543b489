/*
 * Builds a fresh PlaceholderComponentConfiguration on every call from a lead whose detail is a
 * placeholder element. The parts are a default-sized box, a black title label using the header's
 * primary text, a control component with spacing values of 4 and 24, and a default shimmer
 * configuration. The work is bracketed by a Compose replace group and optional trace events, and
 * nothing is remembered between compositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

public final class PlaceholderConfigurationProvider implements PlaceholderComponentConfigurationProvider {
  @Override
  public PlaceholderComponentConfiguration providePlaceholderComponentConfiguration(FeedLead lead, Composer composer, int changed) {
    int dirty = changed;
    // startReplaceGroup is paired with endReplaceGroup just before the return, and both trace
    // calls are guarded by isTraceInProgress, so trace events are emitted only while tracing is
    // active.
    composer.startReplaceGroup(1534221761);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1534221761, dirty, -1, "com.evtetec.practical.defaults.DefaultPlaceholderConfigurationProvider.providePlaceholderComponentConfiguration (PlaceholderComponentConfiguration.kt:37)");
    }
    SizeSpec.Default sizeSpec = new SizeSpec.Default(null, null, 3, null);
    BoxConfig boxConfig = new BoxConfig(sizeSpec, null, null, null, false, 0L, 62, null);
    Box box = new Box(boxConfig, null, null, null, null, 30, null);
    String title = null;
    // The cast requires lead.detail() to be a Placeholder2 element; any other detail raises
    // ClassCastException.
    GroupCardSection2 header = ((AdaptiveCardModel.Element2.Placeholder2) lead.detail()).getHeader();
    if (header != null) {
      title = header.getPrimaryText();
    }
    // A missing header and a missing primary text both fall back to an empty title, so TextContent
    // never receives null.
    if (title == null) {
      title = "";
    }
    TextContent textContent = new TextContent(title);
    TextStyle base = TextStyle.Companion.getDefault();
    LabelTextStyle.StyleRef textStyle = new LabelTextStyle.StyleRef(base);
    long color = Color.Companion.getBlack_0d7_KjU();
    ShimmerValue.ColorValue colorValue = new ShimmerValue.ColorValue(color, null);
    LabelStyleConfiguration style = new LabelStyleConfiguration(colorValue, textStyle, null, 4, null);
    AccessibilityConfiguration accessibility = new AccessibilityConfiguration("placeholderTitle", null, null, false, null, false, false, 126, null);
    ErrorLabel errorLabel = new ErrorLabel(null, textContent, style, accessibility, 1, null);
    Float smallSpacing = 4.0F;
    Float largeSpacing = 24.0F;
    ProgressStyleConfiguration progressStyle = new ProgressStyleConfiguration(null, null, null, null, null, null, smallSpacing, 0, largeSpacing, 0.0F, 0.0F, 0.0F, null, 7871, null);
    ControlComponent control = new ControlComponent(null, null, progressStyle, null, null, null, null, 123, null);
    ShimmerLoadingViewConfiguration shimmerConfig = new ShimmerLoadingViewConfiguration(null, null, null, 7, null);
    PlaceholderComponentConfiguration result = new PlaceholderComponentConfiguration(box, errorLabel, control, shimmerConfig);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    composer.endReplaceGroup();
    return result;
  }
}
