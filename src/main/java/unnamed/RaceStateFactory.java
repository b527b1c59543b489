/*
 * Turns a FollowRace element into a FeedLead.StandardLead. Header text, actions and tooltip become
 * a CallToAction, and the columns become paragraph models. The interest tag selects a content
 * wrapper, and the updates become a fastcast message. Everything is bundled into a
 * FollowRaceComponentDetail with empty maps for the remaining slots.
 */
package unnamed;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.elections.FollowRace;
import com.evtetec.api.unison.raw.elections.Paragraph;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.MapsKt;

public abstract class RaceStateFactory {
  public static final FeedLead.StandardLead createRaceState(FollowRace followRace, int position, Updates updates, List<String> behaviours) {
    InterestTag interestTag = InterestTagMapper.toInterestTag(followRace.getInterestTag());
    // The id is the decimal text of the race's hashCode followed by the position; for example,
    // hash 42 at position 3 gives "423".
    String str = "" + followRace.hashCode() + position;
    Paragraph title = followRace.getComponentHeader().getPrimaryText();
    // Primary and secondary header texts are optional; a missing one becomes a null model, not an
    // empty paragraph.
    ParagraphModel paragraphModel = title != null ? RawComponentMapper.toParagraphModel(title) : null;
    Paragraph subtitle = followRace.getComponentHeader().getSecondaryText();
    ParagraphModel paragraphModel2 = subtitle != null ? RawComponentMapper.toParagraphModel(subtitle) : null;
    List tags = followRace.getComponentHeader().getActions();
    List tagModels;
    if (tags != null) {
      tagModels = ComponentActionMapper.mapActions(tags);
    } else {
      tagModels = null;
    }
    // A missing action list becomes an empty list, so CallToAction always receives non-null tags.
    // An absent tooltip, by contrast, stays null.
    if (tagModels == null) {
      tagModels = CollectionUtils.emptyList();
    }
    List<Paragraph> paragraphs = followRace.getComponentHeader().getTooltip();
    ArrayList arrayList;
    if (paragraphs != null) {
      arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(paragraphs, 10));
      for (Paragraph paragraph : paragraphs) {
        arrayList.add(RawComponentMapper.toParagraphModel(paragraph));
      }
    } else {
      arrayList = null;
    }
    CallToAction callToAction = new CallToAction(paragraphModel, paragraphModel2, tagModels, arrayList);
    // Unlike the header fields, the column list is iterated without a null check, and each column
    // maps to one model in the same order.
    List<Paragraph> list4 = followRace.getColumns();
    ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list4, 10));
    for (Paragraph column : list4) {
      arrayList4.add(RawComponentMapper.toParagraphModel(column));
    }
    ComponentContent.VideoContent videoContent;
    // A missing tag, or one the mapper returns null for, falls back to the wrapper for
    // InterestTag.Fallback. The interestTag itself is still passed on as it was, possibly null.
    if (interestTag == null || (videoContent = MetadataUtils.toContentWrapper(interestTag)) == null) {
      videoContent = MetadataUtils.toContentWrapper(new InterestTag.Fallback());
    }
    FastcastMessage combinedFastcastMessage = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
    FollowRaceComponentDetail detail = new FollowRaceComponentDetail(str, behaviours, MapsKt.emptyMap(), combinedFastcastMessage, callToAction, arrayList4, interestTag, videoContent);
    return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
  }
}
