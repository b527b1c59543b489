/*
 * Maps a raw election header from the API into a feed lead card model. buildElectionCard fills the
 * component from the header's id, badge, date and nested header, handing each optional part to
 * shared mapper helpers. toElectionHeaderData converts the nested header's texts, actions and
 * tooltip into a call-to-action model. A missing optional part becomes null, except the action
 * list, which becomes empty.
 */
package unnamed;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.Badge;
import com.evtetec.api.unison.raw.Date;
import com.evtetec.api.unison.raw.elections.ElectionHeader;
import com.evtetec.api.unison.raw.elections.Header;
import com.evtetec.api.unison.raw.elections.Paragraph;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.List;
import java.util.UUID;

public abstract class ElectionMapper {
  public static final FeedLead.StandardLead buildElectionCard(ElectionHeader electionHeader, Updates updates, List componentComposables) {
    String componentId = electionHeader.getId();
    // A header without an id gets a random UUID, so mapping the same id-less header twice yields
    // two different component ids.
    if (componentId == null) {
      componentId = UUID.randomUUID().toString();
    }
    Header header = electionHeader.getComponentHeader();
    CallToAction callToAction = header != null ? ElectionMapper.toElectionHeaderData(header) : null;
    Badge badge = electionHeader.getBadge();
    IconSpec iconSpec = badge != null ? RawComponentMapper.toIconSpec(badge) : null;
    Date date = electionHeader.getDate();
    PublishDate publishDate = date != null ? ComponentMapper.dateTextModel(date) : null;
    return new FeedLead.StandardLead(new ElectionHeaderComponent(componentId, componentComposables, MapsKt.emptyMap(), ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null), callToAction, iconSpec, publishDate), MapsKt.emptyMap(), MapsKt.emptyMap());
  }

  public static final CallToAction toElectionHeaderData(Header header) {
    Paragraph primaryText = header.getPrimaryText();
    ParagraphModel primaryModel = primaryText != null ? RawComponentMapper.toParagraphModel(primaryText) : null;
    Paragraph secondaryText = header.getSecondaryText();
    ParagraphModel secondaryModel = secondaryText != null ? RawComponentMapper.toParagraphModel(secondaryText) : null;
    List actions = header.getActions();
    List actionModels = actions != null ? ComponentActionMapper.mapActions(actions) : null;
    // Actions are normalised to an empty list, while a missing tooltip stays null, so consumers
    // must handle a null tooltip but not null actions.
    if (actionModels == null) {
      actionModels = CollectionsKt.emptyList();
    }
    List tooltip = header.getTooltip();
    List tooltipModels = null;
    if (tooltip != null) {
      Iterable tooltipItems = tooltip;
      // The capacity comes from the tooltip list, with 10 as the fallback hint.
      ArrayList destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(tooltipItems, 10));
      for (Paragraph paragraph : (Iterable<Paragraph>) tooltipItems) {
        destination.add(RawComponentMapper.toParagraphModel(paragraph));
      }
      tooltipModels = destination;
    }
    return new CallToAction(primaryModel, secondaryModel, actionModels, tooltipModels);
  }
}
