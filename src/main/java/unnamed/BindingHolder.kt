/*
 * Fills two kinds of list rows from their items. Each holder binds its view once at construction,
 * and each bindItem call returns a new ItemClick stream for the caller to subscribe to.
 */
package unnamed

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

sealed class BindingHolder {


    class TextItemHolder(view: View) : BindingHolder() {
        val binding: TextItemBinding = TextItemBinding.bind(view)

        fun bindItem(item: ListItem.TextItem): Observable<ItemClick> {
            return bind(binding, item)
        }

        private fun bind(binding: TextItemBinding, item: ListItem.TextItem): Observable<ItemClick> {
            ToolbarHelper.setText(binding.text, item.text)
            // Text rows never emit clicks, because the empty stream completes at once.
            return Observable.empty()
        }
    }

    class CaptionItemHolder(view: View) : BindingHolder() {
        val binding: CaptionItemBinding = CaptionItemBinding.bind(view)

        fun bindItem(item: ListItem.CaptionItem): Observable<ItemClick> {
            return bind(binding, item)
        }

        private fun bind(binding: CaptionItemBinding, item: ListItem.CaptionItem): Observable<ItemClick> {
            binding.caption.setText(item.text.value)
            binding.toggle.setChecked(item.checked)
            // Each click on the row's root emits an ItemClick for the item bound in this call.
            return binding.root.clicks().map { ItemClick(item) }
        }
    }

}
