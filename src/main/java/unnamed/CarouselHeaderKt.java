/*
 * Compose UI for a carousel section header, plus a tag test for carousel-styled clusters.
 * CarouselHeader renders the section's primary text full width, using the theme's padding, text
 * style and primary text color under test tag carouselHeader. It runs inside a restart group,
 * skips when the section is unchanged and recomposition is not forced, and registers a lambda that
 * calls it again on recomposition. isCarouselStyle checks for the style:carousel tag.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;

public abstract class CarouselHeaderKt {
   /**
    * Restart entry point: ORs 1 into the saved changed flags, because bit 0 forces recomposition,
    * before calling the composable again.
    */
   public static Unit CarouselHeader$lambda$0(GroupCardSection section, int changed, Composer composer, int force) {
      CarouselHeader(section, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void CarouselHeader(GroupCardSection section, Composer composer, int changed) {
      section.getClass();
      Composer restartComposer = composer.startRestartGroup(159729733);
      int dirty = changed;
      // Bits 1 and 2 of changed describe the section parameter; when both are 0 its state is
      // unknown, so the composer compares it and records 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         byte changedFlag;
         if (restartComposer.changed(section)) {
            changedFlag = 4;
         } else {
            changedFlag = 2;
         }

         dirty = changedFlag | changed;
      }

      // Example: dirty 2 (section unchanged, bit 0 clear) may skip; dirty 4 or 3 runs the body.
      if (!restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(159729733, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.header.unified.CarouselHeader (CarouselHeader.kt:15)");
         }

         AppTheme3 theme = AppTheme3.INSTANCE;
         HeaderStyle headerStyle = theme.getDimensions(restartComposer, 6).getCarouselHeader();
         Modifier modifier = TestTagKt.testTag(PaddingKt.padding(ScreenWidthModifiers.fullWidth(Modifier.Companion), headerStyle.getPadding()), "carouselHeader");
         BlogText.render(modifier, section.getPrimaryText(), headerStyle.getTextStyle(), theme.getColors(restartComposer, 6).getTextColors().getPrimary(), 0, restartComposer, 0, 16);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((restartedComposer, force) -> CarouselHeader$lambda$0(section, changed, (Composer) restartedComposer, (Integer) force));
      }
   }

   public static final boolean isCarouselStyle(CardModel.Element.ClusterContainer container) {
      container.getClass();
      return container.getTags().contains("style:carousel");
   }
}
