/*
 * Sealed, parcelable form model: a Group holds an optional title and its CheckBox options, each
 * with text, value and query name.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FormItem : Parcelable {
    @Parcelize
    data class CheckBox(val text: String, val value: String, val queryName: String) : FormItem(), Parcelable {
        val displayValue: String
            get() = value
    }

    @Parcelize
    data class Group(val title: String? = null, val options: List<CheckBox>) : FormItem(), Parcelable
}
