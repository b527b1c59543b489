/*
 * RemoteViews for one party row of a congress results layout. bindParty fills in the name, the
 * first vote, the badge and the winner mark, then calls bindCandidate, which adds a progress bar
 * layout chosen by party. formatter maps a party value to a color int, which is used both for the
 * vote text and for the winner badge tint.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.widget.RemoteViews;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class PartyRemoteViews extends RemoteViews {
  public final Function1 formatter;

  public PartyRemoteViews(String packageName, Function1 formatter) {
    super(packageName, LayoutIds.bop_congress_parties);
    this.formatter = Objects.requireNonNull(formatter);
  }

  public final void bindCandidate(PartyProgress progress) {
    Integer num;
    // Each party has its own progress bar layout. UNSUPPORTED has none, so for that party nothing
    // is added.
    switch (progress.getParty()) {
      case DEMOCRATS:
        num = LayoutIds.bop_progressbar_d;
        break;
      case REPUBLICANS:
        num = LayoutIds.bop_progressbar_r;
        break;
      case OTHER:
        num = LayoutIds.bop_progressbar_o;
        break;
      case UNSUPPORTED:
        num = null;
        break;
      default:
        Unreachable.fail();
        return;
    }
    if (num != null) {
      int intValue = num.intValue();
      RemoteViews remoteViews = new RemoteViews(getPackage(), intValue);
      // Each call appends a new child to party_details_container, so binding the same view twice
      // adds two bars.
      addView(ConsentUiViewIds.party_details_container, remoteViews);
      remoteViews.setProgressBar(ConsentUiViewIds.candidateProgressBar, progress.getMax(), progress.getProgress(), false);
    }
  }

  public final void bindParty(PartyResult party) {
    party.getClass();
    PartyProgress progress = party.getProgress();
    setTextViewText(ConsentUiViewIds.partyName, party.getName());
    int intValue = ConsentUiViewIds.partyVotes;
    // Only the first vote is shown. With no votes, a placeholder with empty text and the
    // UNSUPPORTED party is used, so its color still comes from formatter.
    VoteCount vote = (VoteCount) CollectionsKt.firstOrNull(party.getVotes());
    if (vote == null) {
      vote = new VoteCount("", ResultItem.UNSUPPORTED);
    }
    setVoteText(intValue, vote);
    IconSpec badge = party.getBadge();
    Number badgeResource = PartyBadges.badgeFor(badge != null ? badge.getKey() : null);
    // The badge image is set only when PartyBadges maps the badge key to a resource; the key is
    // null when there is no badge.
    if (badgeResource != null) {
      int intValue2 = badgeResource.intValue();
      setImageViewResource(ConsentUiViewIds.partyBadge, intValue2);
    }
    if (party.isWinner()) {
      int intValue3 = ((Number) formatter.invoke(party.getParty())).intValue();
      // Visibility 0 is View.VISIBLE. The check icon is then tinted with the party's color through
      // setColorFilter.
      setViewVisibility(ConsentUiViewIds.partyWinningBadge, 0);
      setImageViewResource(ConsentUiViewIds.partyWinningBadge, DrawableIds.icon_check_circle_v2);
      setInt(ConsentUiViewIds.partyWinningBadge, "setColorFilter", intValue3);
    }
    // Without progress data, no bar is added.
    if (progress != null) {
      bindCandidate(progress);
    }
  }

  public final void setVoteText(int viewId, VoteCount vote) {
    setTextViewText(viewId, vote.getText());
    setTextColor(viewId, ((Number) formatter.invoke(vote.getParty())).intValue());
  }
}
