package unnamed

import android.graphics.Color
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * The interest selection's card (layout `card_entity_selection_item`, the entity list's layout for
 * an interest tag): the interest's title, drawn as chosen when the lead's follow state
 * ([FollowingKey]) holds true, as the selection's [ItemSelector] marks it. A tap adds the interest
 * ([DeepLinks.add]), or removes a chosen one ([DeepLinks.remove]).
 */
class EntitySelectionItemBinder(view: View) : CardPresenter {
    private val title = view.findViewById<MaterialTextView>(R.id.title)!!

    override fun bind(lead: FeedLead): Observable<ComponentAction> {
        val tag = (lead.detail() as AbcInterestTagComponentDetail).content.value as InterestTag
        val chosen = (lead.personalization as Map<*, *>)[FollowingKey.DEFAULT] == ValueState.AsyncValue.Value(true)
        title.text = tag.title
        title.isSelected = chosen
        title.setBackgroundColor(if (chosen) 0xFF1A4FA0.toInt() else 0xFFF2F2F2.toInt())
        title.setTextColor(if (chosen) Color.WHITE else Color.BLACK)
        return title.clicks().map { ComponentAction(if (chosen) DeepLinks.remove() else DeepLinks.add(), lead) }
    }
}
