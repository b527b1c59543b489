package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable

/**
 * Binds one type of list entry: the layout it inflates, the holder it makes from that layout, and
 * what binding an entry of type [T] to that holder emits. The view type is the layout id, so each
 * binder of a list needs its own layout.
 */
abstract class Item<H : SourceParams, T>(private val holderClass: Class<H>) {
    abstract val layoutId: Int

    val viewType: Int get() = layoutId

    protected abstract fun createHolder(view: View): H

    protected abstract fun H.bind(item: T): Observable<*>

    fun createViewHolder(view: View): H = createHolder(view)

    fun createViewHolder(context: Context, parent: ViewGroup): H =
        createHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    @Suppress("UNCHECKED_CAST")
    fun bindViewHolder(holder: SourceParams, key: Any?): Observable<*> = holderClass.cast(holder).bind(key as T)

    fun observe(params: SourceParams, key: Any?): Observable<*> = bindViewHolder(params, key)
}
