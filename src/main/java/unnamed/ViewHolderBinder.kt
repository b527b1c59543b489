/*
 * Defines a closed set of two binders, each pairing a holder class, a layout view type, a holder
 * factory and a bind step. bind casts the generic holder and item to the binder's own types and
 * returns the Observable from the holder's render call. createHolder builds the item-holder helper
 * first because the view holder's constructor takes it.
 */
package unnamed

import android.view.View

import io.reactivex.Observable

sealed class ViewHolderBinder(holderClass: Class<*>) :
    BaseViewBinder(holderClass) {

    class HeaderViewBinder :
        ViewHolderBinder(TextViewHolder::class.java) {

        override fun bind(holder: BaseViewHolder, item: Any?): Observable<*> {
            // The casts throw if the holder or item has another type, or if item is null.
            return bindHeader(holder as TextViewHolder, item as TextItem)
        }

        override fun getViewType(): Int {
            return LayoutResources2.view_header
        }

        fun bindHeader(
            holder: TextViewHolder,
            item: TextItem
        ): Observable<*> {
            return holder.render(item)
        }

        override fun createHolder(itemView: View): TextViewHolder {
            val textItemHolder = TextItemHolder(itemView)
            return TextViewHolder(itemView, textItemHolder)
        }
    }

    class ItemViewBinder :
        ViewHolderBinder(CaptionViewHolder::class.java) {

        override fun bind(holder: BaseViewHolder, item: Any?): Observable<*> {
            // The casts throw if the holder or item has another type, or if item is null.
            return bindItem(holder as CaptionViewHolder, item as CaptionItem)
        }

        override fun getViewType(): Int {
            return LayoutResources2.view_item
        }

        fun bindItem(
            holder: CaptionViewHolder,
            item: CaptionItem
        ): Observable<*> {
            return holder.render(item)
        }

        override fun createHolder(itemView: View): CaptionViewHolder {
            val itemHolder = CaptionItemHolder(itemView)
            return CaptionViewHolder(itemView, itemHolder)
        }
    }
}
