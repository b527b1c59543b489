/*
 * Lists the card component classes of the feeds, each paired with the string label that names it
 * in the content, as one ordered set. The class has no instances, and each call to all() builds
 * the set afresh from 27 pairs, grouped by the package each class comes from. A pair's first value
 * is the component class and its second the label.
 */
package unnamed;

import com.evtetec.abcnews.cfa.model.ActionCardComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbedComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbedResourcesComponent;
import com.evtetec.abcnews.cfa.model.BlogComponent;
import com.evtetec.abcnews.cfa.model.InlineAmbientComponent;
import com.evtetec.abcnews.cfa.model.LeadImmersiveComponent;
import com.evtetec.abcnews.cfa.model.PodcastEpisodeComponent;
import com.evtetec.abcnews.cfa.model.WeatherComponent;
import com.evtetec.abcnews.cfa.model.WeatherHeroNativeComponent;
import com.evtetec.abcnews.cfa.model.core.AiringLiveNowComponent;
import com.evtetec.abcnews.cfa.model.core.BadgeComponent;
import com.evtetec.abcnews.cfa.model.core.BreakingNewsComponent;
import com.evtetec.abcnews.cfa.model.core.DividerComponent;
import com.evtetec.abcnews.cfa.model.core.InterestTagComponent;
import com.evtetec.abcnews.cfa.model.core.PlaylistEntryComponent;
import com.evtetec.abcnews.cfa.model.core.ProgramEntryComponent;
import com.evtetec.abcnews.cfa.model.core.ScheduledAiringComponent;
import com.evtetec.abcnews.cfa.model.core.ShopEmbedComponent;
import com.evtetec.abcnews.cfa.model.core.VideoComponent;
import com.evtetec.api.unison.component.BalanceOfPowerComponent;
import com.evtetec.api.unison.component.ElectionHeaderComponent;
import com.evtetec.api.unison.component.FollowRaceComponent;
import com.evtetec.api.unison.component.KeyRacesComponent;
import com.evtetec.api.unison.component.LiveActivityToggleComponent;
import com.evtetec.api.unison.component.ParagraphComponent;
import com.evtetec.api.unison.component.RecentProjectionComponent;
import com.evtetec.api.unison.component.VerticalVideoComponent;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

/**
 * The card components of the feeds (those FeedComponentMapper maps), each with its "type" label,
 * for ComponentAdapters.withSubtypes. The labels follow the content tags the app asks for
 * (UnisonServiceModule.buildContentTags).
 */
public final class CardSubtypes {
    /**
     * Private so the class is never instantiated; its one member is the static all().
     */
    private CardSubtypes() {
    }

    public static Set<Pair<Class<? extends Component>, String>> all() {
        // A LinkedHashSet keeps the order of the add calls below, so iteration runs from
        // ActionCardComponent to VerticalVideoComponent. A pair added twice is kept once, but two
        // labels for one class would both stay, since pair equality compares the class and the
        // label together.
        Set<Pair<Class<? extends Component>, String>> subtypes = new LinkedHashSet<>();
        // Labels are lowercase and mostly hyphenated, but they do not always follow the class
        // name: LeadImmersiveComponent is "immersive-lead", BalanceOfPowerComponent is "bop",
        // RecentProjectionComponent is "projections", and the two race labels have no hyphen.
        // Change a label only together with the content tag it follows.
        subtypes.add(new Pair<Class<? extends Component>, String>(ActionCardComponent.class, "action-card"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ArticleEmbedComponent.class, "article-embed"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ArticleEmbedResourcesComponent.class, "article-embed-resources"));
        subtypes.add(new Pair<Class<? extends Component>, String>(BlogComponent.class, "blog"));
        subtypes.add(new Pair<Class<? extends Component>, String>(InlineAmbientComponent.class, "inline-ambient"));
        subtypes.add(new Pair<Class<? extends Component>, String>(LeadImmersiveComponent.class, "immersive-lead"));
        subtypes.add(new Pair<Class<? extends Component>, String>(PodcastEpisodeComponent.class, "podcast-episode"));
        subtypes.add(new Pair<Class<? extends Component>, String>(WeatherComponent.class, "weather"));
        // The weather hero layout's header (WeatherLayoutConverter); its label is a guess to check.
        subtypes.add(new Pair<Class<? extends Component>, String>(WeatherHeroNativeComponent.class, "weather-hero-native"));
        // The core model classes begin here, so all the app's model classes come before the
        // content API classes at the end.
        subtypes.add(new Pair<Class<? extends Component>, String>(AiringLiveNowComponent.class, "airing-live-now"));
        subtypes.add(new Pair<Class<? extends Component>, String>(BadgeComponent.class, "badge"));
        subtypes.add(new Pair<Class<? extends Component>, String>(BreakingNewsComponent.class, "breaking-news"));
        subtypes.add(new Pair<Class<? extends Component>, String>(DividerComponent.class, "divider"));
        subtypes.add(new Pair<Class<? extends Component>, String>(InterestTagComponent.class, "interest-tag"));
        subtypes.add(new Pair<Class<? extends Component>, String>(PlaylistEntryComponent.class, "playlist-entry"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ProgramEntryComponent.class, "program-entry"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ScheduledAiringComponent.class, "scheduled-airing"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ShopEmbedComponent.class, "shop-embed"));
        subtypes.add(new Pair<Class<? extends Component>, String>(VideoComponent.class, "video"));
        // The last eight pairs are classes from the content API's own component package rather
        // than from the app's model packages.
        subtypes.add(new Pair<Class<? extends Component>, String>(BalanceOfPowerComponent.class, "bop"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ElectionHeaderComponent.class, "election-header"));
        subtypes.add(new Pair<Class<? extends Component>, String>(FollowRaceComponent.class, "followraces"));
        subtypes.add(new Pair<Class<? extends Component>, String>(KeyRacesComponent.class, "keyraces"));
        subtypes.add(new Pair<Class<? extends Component>, String>(LiveActivityToggleComponent.class, "live-activity-toggle"));
        subtypes.add(new Pair<Class<? extends Component>, String>(ParagraphComponent.class, "paragraph"));
        subtypes.add(new Pair<Class<? extends Component>, String>(RecentProjectionComponent.class, "projections"));
        subtypes.add(new Pair<Class<? extends Component>, String>(VerticalVideoComponent.class, "vertical-video"));
        // Each call returns a new mutable set, so a caller that adds or removes pairs changes only
        // its own copy.
        return subtypes;
    }
}
