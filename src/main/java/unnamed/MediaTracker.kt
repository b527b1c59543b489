package unnamed

import android.view.View
import android.widget.ImageView
import coil3.load
import io.reactivex.subjects.PublishSubject

/**
 * One photo page of the gallery's pager: TrackerFactory pairs each photo card with the one
 * registered in the screen's ClassMap under this class. The page shows the photo; a tap on it is
 * sent as the card's tap (the screen shows or hides its controls on it).
 */
class MediaTracker : DelegateAdapter() {
    override val layoutId: Int = LayoutIds3.image_gallery_item

    override fun createViewHolder(view: View): RecyclableViewHolder = RecyclableViewHolder(view)

    override fun bindViewHolder(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>) =
        bindPhoto(holder, data as GalleryPhotoCardData, actions)

    override fun unbindViewHolder(holder: RecyclableViewHolder) = holder.itemView.setOnClickListener(null)
}

/** Shows the card's photo in the holder's image view; a click sends the card's tap to [actions]. */
internal fun bindPhoto(holder: RecyclableViewHolder, card: GalleryPhotoCardData, actions: PublishSubject<out Any>) {
    val image = holder.itemView as ImageView
    val photo = Entities.toPhoto(card.entity)
    image.contentDescription = photo?.caption ?: photo?.title
    image.load(photo?.image?.url)
    @Suppress("UNCHECKED_CAST")
    image.setOnClickListener { (actions as PublishSubject<Any>).onNext(PinwheelCardEvent.CardTappedEvent(card)) }
}
