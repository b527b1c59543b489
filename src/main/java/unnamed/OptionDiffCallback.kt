package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The diff of the legacy card lists ([OptionsListAdapter]): an entry is the same item when its id
 * ([KeyedSource.id]) is, and unchanged when its key (the card it binds) is equal.
 */
class OptionDiffCallback : DiffUtil.ItemCallback<KeyedSource>() {
    override fun areItemsTheSame(oldItem: KeyedSource, newItem: KeyedSource): Boolean = oldItem.id() == newItem.id()

    override fun areContentsTheSame(oldItem: KeyedSource, newItem: KeyedSource): Boolean = oldItem.key == newItem.key
}
