/*
 * RemoteViews for a results layout, filled by bindResults: title and subtitle first, then an
 * optional description, then one PartyRemoteViews per party. Text colours come from colorMapper,
 * which maps an item to a Number; each party view gets a lambda routing back to the same mapper.
 */
package unnamed;

import android.widget.RemoteViews;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultRemoteViews extends RemoteViews {
   public final Function1 colorMapper;

   public ResultRemoteViews(String packageName, Function1 colorMapper) {
      super(packageName, layout.bop_congress_results);
      this.colorMapper = colorMapper;
   }

   public static int resolveColor(ResultRemoteViews views, ResultItem item) {
      return ((Number) views.colorMapper.invoke(item)).intValue();
   }

   /**
    * Every call adds a new child to the container, so calling bindResults twice on one instance
    * shows the parties twice.
    */
   public final void addPartyView(PartyData party) {
      PartyRemoteViews partyViews = new PartyRemoteViews(this.getPackage(), item -> resolveColor(this, (ResultItem) item));
      this.addView(id.resultPartiesContainer, partyViews);
      partyViews.bindParty(party);
   }

   public final void bindDescription(DescriptionItem description) {
      // A null description leaves the view's visibility as the layout sets it; 0 is View.VISIBLE.
      if (description != null) {
         this.setViewVisibility(id.resultDescription, 0);
         this.bindTextView(id.resultDescription, description);
      }
   }

   public final void bindTextView(int viewId, DescriptionItem description) {
      this.setTextViewText(viewId, description.getText());
      this.setTextColor(viewId, ((Number)this.colorMapper.invoke(description.getItem())).intValue());
   }

   public final void bindTitles(String title, String subtitle) {
      this.setTextViewText(id.resultTitle, title);
      this.setTextViewText(id.resultSubtitle, subtitle);
   }

   public final void bindResults(ResultsData results) {
      this.bindTitles(results.getTitle(), results.getSubtitle());
      this.bindDescription(results.getDescription());
      for (PartyData party : (List<PartyData>) results.getParties()) {
         this.addPartyView(party);
      }
   }
}
