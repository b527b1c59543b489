/*
 * Classifies feed items by their model's concrete type and string tags, and works out top padding
 * for composed lists. Most predicates take a FeedLead, unwrap its model with detail() and test for
 * one exact tag, while AdaptiveCardModel overloads let callers test a model directly. Theme lookup
 * scans a model's tags in order against themeKeys. The padding functions form a composable chain,
 * topPadding to calculateTopPadding to determineTopPadding to calculateListTopPadding to
 * topSpacing, so they must run during composition with the caller's Composer. Shared state is
 * limited to static final constants built once at class load.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AdaptiveCardModel.GroupItem.Group;
import unnamed.AdaptiveCardModel.Element2.ClusterContainer;
import unnamed.AdaptiveCardModel.Element2.StackedContainer;
import unnamed.LayoutConfig.LayoutDirection2;

public abstract class ComponentPredicates {
   /**
    * Style and decoration tags as exact strings; a contains check needs the full tag, not a
    * prefix.
    */
   public static final Set styleKeys = kotlin.collections.SetsKt.setOf(new String[]{"style:leadCard", "style:stackedHero", "style:interestModule", "decoration:hasBackground", "style:stackedLive", "style:carousel:live", "style:epgModule"});
   /**
    * A model has a theme when any of its tags equals one of these strings; hasTheme and findTheme
    * both read this set.
    */
   public static final Set themeKeys = kotlin.collections.SetsKt.setOf(new String[]{"theme:dark", "theme:lightblue", "theme:oscars"});
   /**
    * Zero padding on both axes and zero spacing, for callers that want no inset.
    */
   public static final ContainerThemes.SpacingValues defaultPadding = ComposeJava.spacingValues(ComposeJava.paddingValues((float)0, (float)0), (float)0);
   public static final RoundedCornerShape cornerShape = ComposeJava.roundedCornerShape((float)10);

   /**
    * Visibility is the absence of one tag, so a model with no tags counts as visible.
    */
   public static final boolean isVisible(AdaptiveCardModel model) {
      return !model.getTags().contains("display:hidden");
   }

   public static final boolean isVisible(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return isVisible(model);
   }

   public static final boolean isStackedHero(FeedLead lead) {
      return lead.detail().getTags().contains("style:stackedHero");
   }

   public static final boolean isLivePlayerEpg(FeedLead lead) {
      return lead.detail().getTags().contains("style:livePlayerEPG");
   }

   /**
    * True only for a StackedContainer tagged "style:articleList"; a ClusterContainer with the same
    * tag yields false.
    */
   public static final boolean isArticleListRow(FeedLead lead) {
      boolean result;
      label19:
      {
         if (lead.detail() instanceof StackedContainer) {
            result = isArticleList(lead);
            if (result) {
               result = true;
               break label19;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Walks cluster, prism config, group style, then direction. A non-cluster model or any null
    * link leaves direction null, which never equals HORIZONTAL, so the result is false.
    */
   public static final boolean isHorizontalLayout(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      LayoutDirection2 noDirection = null;
      ClusterContainer cluster;
      if (model instanceof ClusterContainer) {
         cluster = (ClusterContainer)model;
      } else {
         cluster = null;
      }

      LayoutDirection2 direction = noDirection;
      if (cluster != null) {
         PrismContentConfiguration prismConfig = cluster.getPrismConfig();
         direction = noDirection;
         if (prismConfig != null) {
            LayoutConfig groupStyle = prismConfig.getGroupStyle();
            direction = noDirection;
            if (groupStyle != null) {
               direction = groupStyle.getDirection();
            }
         }
      }

      boolean horizontal;
      if (direction == LayoutDirection2.HORIZONTAL) {
         horizontal = true;
      } else {
         horizontal = false;
      }

      return horizontal;
   }

   /**
    * True for exactly three container kinds: ClusterContainer, StackedContainer and Group. Every
    * other model type is false.
    */
   public static final boolean isStyledContainer(FeedLead lead) {
      boolean result;
      if (!(lead.detail() instanceof ClusterContainer) && !(lead.detail() instanceof StackedContainer) && !(lead.detail() instanceof Group)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isEdgeToEdge(FeedLead lead) {
      return lead.detail().getTags().contains("decoration:edgeToEdge");
   }

   public static final boolean hasCompactGutterSpacing(FeedLead lead) {
      return lead.detail().getTags().contains("decoration:compactGutterSpacing");
   }

   public static final boolean isArticleList(FeedLead lead) {
      return lead.detail().getTags().contains("style:articleList");
   }

   /**
    * Stops at the first tag found in themeKeys. An empty collection skips the scan and returns
    * false. For tags ["decoration:edgeToEdge", "theme:dark"] the second tag matches and the result
    * is true.
    */
   public static final boolean hasTheme(AdaptiveCardModel model) {
      Iterable tags = (Iterable)model.getTags();
      boolean found;
      if (!(tags instanceof Collection) || !((Collection)tags).isEmpty()) {
         Iterator iterator = tags.iterator();

         while(true) {
            if (iterator.hasNext()) {
               if (!themeKeys.contains(iterator.next())) {
                  continue;
               }

               found = true;
               break;
            }

            found = false;
            break;
         }

         if (found) {
            found = true;
            return found;
         }
      }

      found = false;
      return found;
   }

   public static final boolean hasTheme(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return hasTheme(model);
   }

   // Returns the first tag that is a known theme key, or null.
   public static final String findTheme(AdaptiveCardModel model) {
      // Tag order decides the match: tags ["theme:oscars", "theme:dark"] give "theme:oscars". A
      // tag that is not a String fails the cast.
      Iterator iterator = ((Iterable)model.getTags()).iterator();

      Object match;
      while(true) {
         if (iterator.hasNext()) {
            Object tag = iterator.next();
            if (!themeKeys.contains((String)tag)) {
               continue;
            }

            match = tag;
            break;
         }

         match = null;
         break;
      }

      return (String)match;
   }

   public static final String findTheme(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return findTheme(model);
   }

   public static final Set getThemeKeys() {
      return themeKeys;
   }

   public static final RoundedCornerShape getCornerShape() {
      return cornerShape;
   }

   /**
    * Starts from the tag-based padding of the list's first item, then forces zero when that item
    * describes itself as "body". An empty list falls through to defaultValue.
    */
   public static final float determineTopPadding(List $this$determineTopPadding, float defaultValue, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1902836211, $changed, -1, "com.evtetec.prism.cards.compose.ui.lists.determineTopPadding (ContainerDecorator.kt:657)");
      }

      // Mask 126 keeps the change bits of the first two parameters, the list and defaultValue,
      // which sit in the same slots in the callee.
      float padding = calculateListTopPadding($this$determineTopPadding, defaultValue, $composer, $changed & 126);
      // Only the first item counts. Later items never affect the padding.
      FeedLead first = (FeedLead)CollectionsKt.firstOrNull($this$determineTopPadding);
      AdaptiveCardModel model;
      if (first != null) {
         model = first.detail();
      } else {
         model = null;
      }

      Describable describable;
      if (model instanceof Describable) {
         describable = (Describable)model;
      } else {
         describable = null;
      }

      // Example: if topSpacing gives 16 for the first item's tags but its describe() returns
      // "body", the result is 0. A model that is not Describable keeps the 16.
      float result = padding;
      if (describable != null) {
         result = padding;
         // A leading "body" item gets no top padding.
         if (Intrinsics.areEqual(describable.describe(), "body")) {
            result = (float)0;
         }
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return result;
   }

   /**
    * Reads the first item's tags and asks topSpacing for the spacing. With no first item or null
    * tags it returns defaultValue unchanged.
    */
   public static final float calculateListTopPadding(List items, float defaultValue, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(437873312, $changed, -1, "com.evtetec.prism.cards.compose.ui.lists.calculateTopPadding (ContainerDecorator.kt:669)");
      }

      FeedLead first = (FeedLead)CollectionsKt.firstOrNull(items);
      AdaptiveCardModel model;
      if (first != null) {
         model = first.detail();
      } else {
         model = null;
      }

      List tags;
      if (model != null) {
         tags = model.getTags();
      } else {
         tags = null;
      }

      Float padding;
      if (tags == null) {
         // Each branch opens and closes its own keyed replace group, even when the group is empty.
         // This keeps the group structure balanced and distinct when the list switches between
         // having tags and not.
         $composer.startReplaceGroup(868312795);
         $composer.endReplaceGroup();
         padding = null;
      } else {
         $composer.startReplaceGroup(-110537242);
         // defaultValue is overwritten here with the tag-derived spacing. Mask 112 forwards only
         // defaultValue's change bits, since it is the second argument in both calls.
         defaultValue = ItemSpacing_androidKt.topSpacing(tags, defaultValue, $composer, $changed & 112);
         $composer.endReplaceGroup();
         padding = defaultValue;
      }

      float result;
      // padding is null only on the null-tags path, so defaultValue is then returned as passed in.
      if (padding != null) {
         result = padding;
      } else {
         result = defaultValue;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return result;
   }

   public static final ContainerThemes.SpacingValues getDefaultPadding() {
      return defaultPadding;
   }

   /**
    * Only cluster and stacked containers derive padding from their children. Any other model,
    * including null, returns defaultValue. Each branch has its own replace-group key so
    * composition can tell the branches apart.
    */
   public static final float calculateTopPadding(AdaptiveCardModel model, float defaultValue, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1865487418, $changed, -1, "com.evtetec.prism.cards.compose.ui.lists.calculateTopPadding (ContainerDecorator.kt:647)");
      }

      float result;
      if (model instanceof ClusterContainer) {
         $composer.startReplaceGroup(1732050257);
         // Mask 112 passes on only defaultValue's change bits. The list argument differs from this
         // function's model parameter, so its bits are not forwarded.
         result = determineTopPadding(((ClusterContainer)model).getChildren(), defaultValue, $composer, $changed & 112);
         $composer.endReplaceGroup();
      } else if (model instanceof StackedContainer) {
         $composer.startReplaceGroup(1732053457);
         result = determineTopPadding(((StackedContainer)model).getChildren(), defaultValue, $composer, $changed & 112);
         $composer.endReplaceGroup();
      } else {
         $composer.startReplaceGroup(1732055595);
         $composer.endReplaceGroup();
         result = defaultValue;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return result;
   }

   /**
    * Tag matching is exact, so a model tagged only "style:takeoverParent" or "style:takeoverChild"
    * is not a takeover here.
    */
   public static final boolean isTakeover(AdaptiveCardModel model) {
      return model.getTags().contains("style:takeover");
   }

   public static final boolean isTakeover(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return isTakeover(model);
   }

   public static final boolean isTakeoverChild(AdaptiveCardModel model) {
      return model.getTags().contains("style:takeoverChild");
   }

   /**
    * Same test as isTakeoverChild, applied to the lead's model.
    */
   public static final boolean isTakeoverChildItem(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return isTakeoverChild(model);
   }

   public static final boolean isTakeoverParent(AdaptiveCardModel model) {
      return model.getTags().contains("style:takeoverParent");
   }

   public static final boolean isTakeoverParent(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return isTakeoverParent(model);
   }

   public static final boolean hasNoBackground(FeedLead lead) {
      return lead.detail().getTags().contains("decoration:noBackground");
   }

   /**
    * The whole string, colon-separated segments included, must match one tag.
    */
   public static final boolean isVerticalVideoCarousel(FeedLead lead) {
      return lead.detail().getTags().contains("style:carousel:vertical-video");
   }

   public static final boolean isTopicList(AdaptiveCardModel model) {
      return model.getTags().contains("style:topicList");
   }

   public static final boolean isTopicList(FeedLead lead) {
      AdaptiveCardModel model = lead.detail();
      return isTopicList(model);
   }

   /**
    * Forwards every argument, including the full $changed, unchanged.
    */
   public static final float topPadding(AdaptiveCardModel $this$topPadding, float defaultValue, Composer $composer, int $changed) {
      return calculateTopPadding($this$topPadding, defaultValue, $composer, $changed);
   }
}
