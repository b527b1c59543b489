/*
 * Binds a ScheduleAiring card to the airing view: it sets the title, loads the logo with a
 * fallback drawable if loading fails, and colors the background by live status. The binder emits
 * no card events.
 */
package com.evtetec.prism.ui.scheduleAiring

import android.view.View
import androidx.core.content.ContextCompat
import com.evtetec.model.abcnews.scheduleAiring.ScheduleAiring
import com.evtetec.prism.card.CardBinder
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardEvent
import com.evtetec.ui.widgets.unison.loadImage
import com.dtci.prism.abcnews.AbcNewsColors
import com.dtci.prism.abcnews.AbcNewsDrawables
import com.dtci.prism.abcnews.databinding.AiringLiveNowBinding
import io.reactivex.Observable

class AbcAiringLiveNowComponentBinder(view: View) : CardBinder<ScheduleAiring> {

    /**
     * Resolved once from the constructor's view, so every bind call updates the same child views.
     */
    private val binding = AiringLiveNowBinding.bind(view)

    override fun bind(cardData: CardData<ScheduleAiring>): Observable<CardEvent> {

        val scheduleAiring = cardData.data
        // A missing imageAsset yields a null URL, which is passed to loadImage as is.
        val imageUrl = scheduleAiring.imageAsset?.url

        binding.title.text = scheduleAiring.title

        // Load the logo; on failure show the fallback drawable
        binding.logoImageView.loadImage(imageUrl) { _ ->
            binding.logoImageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, AbcNewsDrawables.fallbackLogo))
        }

        // The result is a color resource id, resolved against the view's context below; isLive
        // true selects LIVE_NOW.
        val backgroundColor = if (scheduleAiring.isLive)  AbcNewsColors.LIVE_NOW else AbcNewsColors.NOT_LIVE

        binding.background.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, backgroundColor)
        )

        // This Observable never emits or completes, so subscribers get no events from this card.
        return Observable.never()
    }
}
