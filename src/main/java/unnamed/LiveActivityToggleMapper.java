package unnamed;

import com.evtetec.api.unison.raw.elections.LiveActivityToggle;

/**
 * This class contains static methods to map instances of {@link LiveActivityToggle} to {@link
 * FeedLead.StandardLead}.
 */
public abstract class LiveActivityToggleMapper {

  public static final FeedLead.StandardLead map(
      LiveActivityToggle liveActivityToggle, int index) {
    liveActivityToggle.getClass();
    // The id is the hash code and index concatenated as text, so hash code 123 and index 4 give
    // "1234".
    LiveActivityToggleComponent2 liveActivityToggleComponent2 =
        new LiveActivityToggleComponent2(
            "" + liveActivityToggle.hashCode() + index,
            null,
            null,
            null,
            liveActivityToggle.getTitle(),
            liveActivityToggle.getLiveActivity(),
            MetadataUtils.singletonList(
                new InterestTag.Entry(
                    liveActivityToggle.getLiveActivity(), liveActivityToggle.getTitle())),
            14,
            null);
    return new FeedLead.StandardLead(liveActivityToggleComponent2, null, null, 6, null);
  }
}
