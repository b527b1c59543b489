package unnamed;

import com.evtetec.abcnews.cfa.model.ActionCardComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbedComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbedResourcesComponent;
import com.evtetec.abcnews.cfa.model.BlogComponent;
import com.evtetec.abcnews.cfa.model.InlineAmbientComponent;
import com.evtetec.abcnews.cfa.model.LeadImmersiveComponent;
import com.evtetec.abcnews.cfa.model.PodcastEpisodeComponent;
import com.evtetec.abcnews.cfa.model.WeatherComponent;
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
    private CardSubtypes() {
    }

    public static Set<Pair<Class<? extends Component>, String>> all() {
        Set<Pair<Class<? extends Component>, String>> subtypes = new LinkedHashSet<>();
        subtypes.add(new Pair<>(ActionCardComponent.class, "action-card"));
        subtypes.add(new Pair<>(ArticleEmbedComponent.class, "article-embed"));
        subtypes.add(new Pair<>(ArticleEmbedResourcesComponent.class, "article-embed-resources"));
        subtypes.add(new Pair<>(BlogComponent.class, "blog"));
        subtypes.add(new Pair<>(InlineAmbientComponent.class, "inline-ambient"));
        subtypes.add(new Pair<>(LeadImmersiveComponent.class, "immersive-lead"));
        subtypes.add(new Pair<>(PodcastEpisodeComponent.class, "podcast-episode"));
        subtypes.add(new Pair<>(WeatherComponent.class, "weather"));
        subtypes.add(new Pair<>(AiringLiveNowComponent.class, "airing-live-now"));
        subtypes.add(new Pair<>(BadgeComponent.class, "badge"));
        subtypes.add(new Pair<>(BreakingNewsComponent.class, "breaking-news"));
        subtypes.add(new Pair<>(DividerComponent.class, "divider"));
        subtypes.add(new Pair<>(InterestTagComponent.class, "interest-tag"));
        subtypes.add(new Pair<>(PlaylistEntryComponent.class, "playlist-entry"));
        subtypes.add(new Pair<>(ProgramEntryComponent.class, "program-entry"));
        subtypes.add(new Pair<>(ScheduledAiringComponent.class, "scheduled-airing"));
        subtypes.add(new Pair<>(ShopEmbedComponent.class, "shop-embed"));
        subtypes.add(new Pair<>(VideoComponent.class, "video"));
        subtypes.add(new Pair<>(BalanceOfPowerComponent.class, "bop"));
        subtypes.add(new Pair<>(ElectionHeaderComponent.class, "election-header"));
        subtypes.add(new Pair<>(FollowRaceComponent.class, "followraces"));
        subtypes.add(new Pair<>(KeyRacesComponent.class, "keyraces"));
        subtypes.add(new Pair<>(LiveActivityToggleComponent.class, "live-activity-toggle"));
        subtypes.add(new Pair<>(ParagraphComponent.class, "paragraph"));
        subtypes.add(new Pair<>(RecentProjectionComponent.class, "projections"));
        subtypes.add(new Pair<>(VerticalVideoComponent.class, "vertical-video"));
        return subtypes;
    }
}
