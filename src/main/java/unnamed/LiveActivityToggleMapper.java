/*
 * Wraps one LiveActivityToggle in a single-component StandardLead, passing its title and live
 * activity both directly and inside an interest tag.
 */
package unnamed;

import com.evtetec.api.unison.raw.elections.LiveActivityToggle;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * This class contains static methods to map instances of {@link LiveActivityToggle} to {@link
 * FeedLead.StandardLead}.
 */
public abstract class LiveActivityToggleMapper {

  public static final FeedLead.StandardLead map(
      LiveActivityToggle liveActivityToggle, int index) {
    liveActivityToggle.getClass();
    // The id is the toggle's hash code followed by the index as text; for example, hash 42 at
    // index 3 gives "423". The other arguments are empty collections or null.
    LiveActivityToggleComponent liveActivityToggleComponent2 =
        new LiveActivityToggleComponent(
            "" + liveActivityToggle.hashCode() + index,
            CollectionsKt.emptyList(),
            MapsKt.emptyMap(),
            null,
            liveActivityToggle.getTitle(),
            liveActivityToggle.getLiveActivity(),
            MetadataUtils.toContentWrapper(
                new InterestTag.LiveActivity(
                    liveActivityToggle.getLiveActivity(), liveActivityToggle.getTitle())));
    return new FeedLead.StandardLead(liveActivityToggleComponent2, MapsKt.emptyMap(), MapsKt.emptyMap());
  }
}
