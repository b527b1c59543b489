/*
 * Adapts the delegate adapter to view holders that carry a ViewBinding. createViewHolder builds
 * the binding once and stores it in a PinwheelBindableViewHolder, and bind and unbind pass that
 * stored binding to the subclass's bindBinding and onUnbind. The holder-level methods are final,
 * so subclasses work only with bindings.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

public abstract class DelegateBindableViewHolderAdapter(adapterConfig: AdapterConfig? = null) : DelegateAdapter(adapterConfig) {

    open fun isRecyclable(): Boolean {
        return this.recyclable
    }

    final override fun bindViewHolder(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>) {
        // Throws IllegalArgumentException for any other holder type; the recyclable flag is set on
        // every bind, before the subclass binding runs.
        require(holder is PinwheelBindableViewHolder<*>)
        holder.setIsRecyclable(this.isRecyclable())
        this.bindBinding(holder.binding, data, actions)
    }

    final override fun unbindViewHolder(holder: RecyclableViewHolder) {
        require(holder is PinwheelBindableViewHolder<*>) {
            "ViewHolder has to be a " + (PinwheelBindableViewHolder::class.simpleName ?: "PinwheelBindableViewHolder") + "."
        }
        this.onUnbind(holder.binding)
    }

    final override fun createViewHolder(view: View): PinwheelBindableViewHolder<ViewBinding> {
        return PinwheelBindableViewHolder(view, this.createBinding(view))
    }

    open fun onUnbind(binding: ViewBinding) {
        onUnbound()
    }

    abstract fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>)

    abstract fun createBinding(view: View): ViewBinding

    val recyclable: Boolean = true
}
