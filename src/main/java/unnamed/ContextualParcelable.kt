/*
 * Carries a named component's change from one LayoutMode to another, with a label, tags, string
 * context and an optional payload, and flattens it into a Parcel. writeToParcel writes the fields
 * in a fixed order, and ParcelCreator must read them back in exactly that order. The companion
 * CREATOR delegates to a ParcelCreator instance, which gives Android the static CREATOR that
 * Parcelable needs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ContextualParcelable (
    override val name: String,
    val from: LayoutMode,
    val to:LayoutMode,
    val label: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val payload: FastcastMessage? = null,
) : CardModel.Component.BaseComponent(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Enums are written by constant name. On reading, valueOf throws IllegalArgumentException
        // for any name that matches no LayoutMode constant.
        dest.writeString(from.name)
        dest.writeString(to.name)
        dest.writeString(label)
        dest.writeStringList(tags)
        // The map is written as its size followed by key and value pairs. For example, two entries
        // give 2, k1, v1, k2, v2, and the reader takes that count to know how many pairs follow.
        dest.writeInt(context.size)
        context.forEach { dest.writeString(it.key); dest.writeString(it.value) }
        dest.writeParcelable(payload, flags)
    }

    class ParcelCreator : Parcelable.Creator<ContextualParcelable> {
        override fun createFromParcel(source: Parcel): ContextualParcelable {
            return source.run {
                ContextualParcelable(
                    this.readString()!!,
                    from = LayoutMode.valueOf(this.readString()!!),
                    to = LayoutMode.valueOf(this.readString()!!),
                    label = this.readString()!!,
                    this.createStringArrayList()!!,
                    context = this.readInt().let { size ->
                        LinkedHashMap<String, String>(size).apply {
                            // Each pair is read key first, then value, into a LinkedHashMap, so
                            // the written entry order is kept.
                            repeat(size) { set(source.readString()!!, source.readString()!!) }
                        }
                    },
                    source.readParcelable(ContextualParcelable::class.java.classLoader),
                )
            }
        }
        override fun newArray(size: Int): Array<ContextualParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR: Parcelable.Creator<ContextualParcelable> by ParcelCreator()
}
