/*
 * Wraps a ComponentProvider3 in anonymous providers that override part of its styling and delegate
 * the rest to it. withTextStyle changes only the tracker style's text mode, while
 * withParagraphAndTextStyle also rebuilds the paragraph style and the text metrics.
 * withDefaults$default puts zero defaults in place of chosen arguments before delegating.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public abstract class ShapeDecorators {
   public static final ComponentProvider3 withTextStyle(final ComponentProvider3 provider, final TabMode textMode) {
      return new ComponentProvider3() {
         public final SectionTabsStyle style;

         {
            // The copy is made once, when the wrapper is built, so later tracker values from the
            // provider are not seen; config and settings are still read from the provider on every
            // call.
            this.style = SectionTabsStyle.copyWithOverrides$default(provider.getTracker(), null, null, 0.0F, 0.0F, 0.0F, null, textMode, 0.0F, 0.0F, 0.0F, null, 1983, null);
         }

         @Override
         public ParagraphStyle getConfig() {
            return provider.getConfig();
         }

         @Override
         public SectionTabsStyle getTracker() {
            return this.style;
         }

         @Override
         public SectionsStyle getSettings() {
            return provider.getSettings();
         }
      };
   }

   public static final ComponentProvider3 withParagraphAndTextStyle(final ComponentProvider3 provider, final TabMode textMode, final float textSize, final float textLetterSpacing, final float textLineHeight, final float textTop, final float textBottom, final boolean allCaps) {
      return new ComponentProvider3() {
         public final ParagraphStyle paragraphStyle;
         public final SectionTabsStyle textStyle;

         {
            this.paragraphStyle = ParagraphStyle.copy$default(provider.getConfig(), null, textTop, textBottom, allCaps, 0.0F, null, 0.0F, 0.0F, 241, null);
            // Unlike withTextStyle, this copy also overrides text size, letter spacing and line
            // height, while top, bottom and allCaps go into the paragraph copy above.
            this.textStyle = SectionTabsStyle.copyWithOverrides$default(provider.getTracker(), null, null, 0.0F, 0.0F, 0.0F, null, textMode, textSize, textLetterSpacing, textLineHeight, null, 1087, null);
         }

         @Override
         public ParagraphStyle getConfig() {
            return this.paragraphStyle;
         }

         @Override
         public SectionTabsStyle getTracker() {
            return this.textStyle;
         }

         @Override
         public SectionsStyle getSettings() {
            return provider.getSettings();
         }
      };
   }

   // Substitutes defaults for the arguments whose bits are set in mask.
   public static ComponentProvider3 withDefaults$default(ComponentProvider3 provider, TabMode textMode, float textSize, float textLetterSpacing, float textLineHeight, float textTop, float textBottom, boolean allCaps, int mask, Object marker) {
      // Only bits 4, 32, 64 and 128 are checked. For example, mask 36 sets textSize and textTop to
      // 0 dp and keeps the rest, and textMode, letter spacing and line height are always passed
      // through.
      return withParagraphAndTextStyle(provider, textMode, (mask & 4) != 0 ? Dp.constructor_impl(0.0F) : textSize, textLetterSpacing, textLineHeight,
            (mask & 32) != 0 ? Dp.constructor_impl(0.0F) : textTop, (mask & 64) != 0 ? Dp.constructor_impl(0.0F) : textBottom,
            (mask & 128) != 0 ? false : allCaps);
   }
}
