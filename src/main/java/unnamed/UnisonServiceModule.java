/*
 * Dependency providers for API service interfaces and for the repositories and modules built on
 * them, plus builders for lists of string tags. Each API provider asks the RetrofitClient to
 * create the service for its interface class. Repository providers pass the matching section of
 * LayoutSpec together with an API and, for some, a tag list. The tag builders combine
 * FeatureSource flags with values that the AppComponent3 selector returns for named keys, as
 * judged by PlaylistHelper.isDisabled. The flags are read with blockingGet, or in zipFeatureTags
 * by zipping four Singles.
 */
package unnamed;

import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi;
import com.evtetec.api.unison.ExtendedPlayerApi;
import com.evtetec.api.unison.LocationApi;
import com.evtetec.api.unison.LocationLookupApi;
import com.evtetec.api.unison.WeatherForecastApi;
import com.evtetec.api.unison.entity.blog.BlogEntityApi;
import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.podcast.PodcastShowApi;
import com.evtetec.api.unison.entity.topic.TopicEntityApi;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function4;

public final class UnisonServiceModule {
   public final EntityLayoutApi provideEntityLayoutApi(RetrofitClient client) {
      // The cast relies on createService returning an implementation of the requested interface
      // class.
      return (EntityLayoutApi) client.createService(EntityLayoutApi.class);
   }

   public final EntityLayoutRepository provideEntityFeed(LayoutSpec config, EntityLayoutApi api, List tags) {
      return new EntityLayoutRepository(config.getEntitySpec(), api, tags);
   }

   public final LayoutPresenter provideEntityStream(EntityLayoutApi api, Single tagsObs, FeatureSource featureSource) {
      return new LayoutPresenter(new EntityLayoutRepository2(api, tagsObs, featureSource));
   }

   public final StatusRepository provideStatusRepository() {
      return new StatusRepository();
   }

   public final EntityCollection provideEntityCollection(LayoutSpec config, EntityLayoutApi api, List tags) {
      return new EntityCollection(config.getCollectionSpec(), api, tags);
   }

   public final BlogEntityApi provideBlogEntityApi(RetrofitClient client) {
      return (BlogEntityApi) client.createService(BlogEntityApi.class);
   }

   public final UserProfile provideGalleryModule(LayoutSpec config, EntityLayoutApi api, List tags) {
      return new UserProfile(config.getSectionSpec(), api, tags);
   }

   public final LayoutLoader providePlayerModule(LayoutSpec config, ExtendedPlayerApi api) {
      return new LayoutLoader(config.getPlayerSpec(), api);
   }

   public final ExtendedPlayerApi provideExtendedPlayerApi(RetrofitClient client) {
      return (ExtendedPlayerApi) client.createService(ExtendedPlayerApi.class);
   }

   public final LayoutRepository provideEntityLayoutRepository(EntityLayoutApi api) {
      return new LayoutRepository(api);
   }

   public final WeatherForecastApi provideWeatherForecastApi(RetrofitClient client) {
      return (WeatherForecastApi) client.createService(WeatherForecastApi.class);
   }

   public final BlogEntryEntityApi provideBlogEntryEntityApi(RetrofitClient client) {
      return (BlogEntryEntityApi) client.createService(BlogEntryEntityApi.class);
   }

   public final PodcastShowApi providePodcastShowApi(RetrofitClient client) {
      return (PodcastShowApi) client.createService(PodcastShowApi.class);
   }

   public final ShowEntityApi provideShowEntityApi(RetrofitClient client) {
      return (ShowEntityApi) client.createService(ShowEntityApi.class);
   }

   public final TopicEntityApi provideTopicEntityApi(RetrofitClient client) {
      return (TopicEntityApi) client.createService(TopicEntityApi.class);
   }

   public final LocationApi provideLocationApi(RetrofitClient client) {
      return (LocationApi) client.createService(LocationApi.class);
   }

   public final LocationLookupApi provideLocationLookupApi(RetrofitClient client) {
      return (LocationLookupApi) client.createService(LocationLookupApi.class);
   }

   public final HomeCollection provideHomeCollection(LayoutSpec config, EntityLayoutApi api) {
      return new HomeCollection(config.getLayoutSpec(), api);
   }

   public final ShowModule provideShowModule(LayoutSpec config, EntityLayoutApi layoutApi, ShowEntityApi showApi) {
      // ShowModule takes the show API before the layout API, the reverse of this method's
      // parameter order.
      return new ShowModule(config.getShowSpec(), config.getEpisodeSpec(), showApi, layoutApi);
   }

   public final PodcastHeroRepository providePodcastModule(LayoutSpec config, PodcastShowApi podcastApi, EntityLayoutApi layoutApi) {
      return new PodcastHeroRepository(config.getFeedSpec(), config.getPodcastSpec(), podcastApi, layoutApi);
   }

   public final TopicModule provideTopicModule(LayoutSpec config, TopicEntityApi topicApi, EntityLayoutApi layoutApi, List tags) {
      // TopicModule takes layoutApi before topicApi, unlike this method's parameter order.
      return new TopicModule(config.getTopicSpec(), config.getGallerySpec(), layoutApi, topicApi, tags);
   }

   public final List buildContentTags(AppComponent3 config, FeatureSource featureSource) {
      // The list always starts with three fixed tags. Each conditional tag is present when its
      // flag Single yields TRUE or when isDisabled returns true for the selector value under its
      // key; otherwise the entry is null and listOfNotNull drops it. The selector is only
      // consulted when the flag is not TRUE. Example: both flags false and both checks false leave
      // only the three fixed tags. blockingGet blocks the calling thread until each Single emits,
      // and rethrows its error.
      return CollectionsKt.listOfNotNull(new String[]{
              "sticky-video",
              "inline-ambient",
              "immersive-lead",
              !Intrinsics.areEqual(featureSource.observeNativeElections().blockingGet(), Boolean.TRUE) && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("nativeElectionWidgets"))) ? null : "bop,keyraces,projections,followraces",
              !Intrinsics.areEqual(featureSource.observeByLineDateGrouping().blockingGet(), Boolean.TRUE) && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("byLineDateGrouping"))) ? null : "byline-date-grouping"});
   }

   public final List buildPrimaryTags(AppComponent3 config, FeatureSource featureSource) {
      // Uses the same election condition as buildContentTags, giving a one-element list or an
      // empty one.
      return CollectionsKt.listOfNotNull(
              !Intrinsics.areEqual(featureSource.observeNativeElections().blockingGet(), Boolean.TRUE) && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("nativeElectionWidgets"))) ? null : "bop,keyraces,projections,followraces");
   }

   public final List buildElectionInterestTags(AppComponent3 config) {
      // Includes the tag only when isDisabled returns true for the selector value; otherwise the
      // list is empty.
      return CollectionsKt.listOfNotNull(
              !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("election-interest-opt-in"))) ? null : "election-interest-opt-in");
   }

   public final List buildLineTags(AppComponent3 config, FeatureSource featureSource) {
      // Returns a mutable list that starts with three fixed tags. The conditions match
      // buildContentTags, and the byline tag, when present, always comes before the election tag.
      ArrayList tags = CollectionsKt.arrayListOf(new String[]{"horizontal-tags", "dateline-pinned-badge", "date-tags-update"});
      boolean enabled = Intrinsics.areEqual(featureSource.observeByLineDateGrouping().blockingGet(), Boolean.TRUE);
      boolean nativeElections;
      boolean byLineDateGrouping;
      if (!enabled && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("byLineDateGrouping")))) {
         byLineDateGrouping = false;
      } else {
         byLineDateGrouping = true;
      }

      enabled = Intrinsics.areEqual(featureSource.observeNativeElections().blockingGet(), Boolean.TRUE);
      if (!enabled && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(config.getSelector().select("nativeElectionWidgets")))) {
         nativeElections = false;
      } else {
         nativeElections = true;
      }

      if (byLineDateGrouping) {
         tags.add("byline-date-grouping");
      }

      if (nativeElections) {
         tags.add("bop,keyraces,projections,followraces");
      }

      return tags;
   }

   /**
    * The Boolean arguments are unboxed, so a null argument throws NullPointerException.
    */
   public static List buildExperimentTags(AppComponent3 config, Boolean nativeElection, Boolean unifiedHome, Boolean adaptive, Boolean unifiedWatch) {
      CachedPageSource.WeightedSelector selector = config.getSelector();
      boolean electionWidgets;
      // Election widgets are on when nativeElection is true or isDisabled holds for
      // nativeElectionWidgets; the selector is read only when the flag is false.
      if (!nativeElection && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(selector.select("nativeElectionWidgets")))) {
         electionWidgets = false;
      } else {
         electionWidgets = true;
      }

      boolean unifiedDesign = true;
      // The design counts as unified when either unified flag is true or isDisabled holds for
      // either design toggle key.
      if (!unifiedHome && !unifiedWatch
              && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(selector.select("Toggle.DesignUnification.Home")))
              && !PlaylistHelper.isDisabled(PlaylistHelper.toValue(selector.select("Toggle.DesignUnification.Watch")))) {
         unifiedDesign = false;
      }
      List tags = Lists.newMutableList();
      // election-takeover and adaptive exclude each other, since one needs unifiedDesign false and
      // the other needs it true. Example: nativeElection and adaptive true, the other flags false
      // and neither toggle disabled give [election-takeover,
      // bop,keyraces,projections,followraces].
      if (electionWidgets && !unifiedDesign) {
         tags.add("election-takeover");
         tags.add("bop,keyraces,projections,followraces");
      }

      if (adaptive && unifiedDesign) {
         tags.add("adaptive");
      }

      return Lists.unwrap(tags);
   }

   public static List applyTags(Function4 buildTags, Object nativeElection, Object unifiedHome, Object adaptive, Object unifiedWatch) {
      return (List) buildTags.invoke(nativeElection, unifiedHome, adaptive, unifiedWatch);
   }

   public final Single zipFeatureTags(AppComponent3 config, FeatureSource featureSource) {
      Single nativeElections = featureSource.observeNativeElections();
      Single unifiedHomeSource = featureSource.observeUnifiedHome();
      Single adaptiveSource = featureSource.observeAdaptive();
      Single unifiedWatchSource = featureSource.observeUnifiedWatch();
      Function4 buildTags = (nativeElection, unifiedHome, adaptive, unifiedWatch) -> buildExperimentTags(config,
              (Boolean) nativeElection, (Boolean) unifiedHome, (Boolean) adaptive, (Boolean) unifiedWatch);
      // The non-blocking counterpart to the other builders. Single.zip waits for all four flag
      // Singles and passes their values, in source order, to buildExperimentTags, so the lambda
      // parameters must keep that order. If any source fails, the result fails with that error.
      return Single.zip(nativeElections, unifiedHomeSource, adaptiveSource, unifiedWatchSource,
              (nativeElection, unifiedHome, adaptive, unifiedWatch) -> applyTags(buildTags, nativeElection, unifiedHome, adaptive, unifiedWatch));
   }
}
