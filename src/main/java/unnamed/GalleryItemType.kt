package unnamed

import android.view.View
import io.reactivex.subjects.PublishSubject

/**
 * One photo of the gallery's grid sheet: ImageGalleryDialog shows every photo with the one its
 * ClassMap holds under this class. A tap on a photo is sent as the card's tap (the sheet moves the
 * gallery to it).
 */
class GalleryItemType : DelegateAdapter() {
    override val layoutId: Int = LayoutIds3.grid_image_gallery_item

    override fun createViewHolder(view: View): RecyclableViewHolder = RecyclableViewHolder(view)

    override fun bindViewHolder(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>) =
        bindPhoto(holder, data as GalleryPhotoCardData, actions)

    override fun unbindViewHolder(holder: RecyclableViewHolder) = holder.itemView.setOnClickListener(null)
}
