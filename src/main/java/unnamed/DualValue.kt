package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * An image given in one of two forms: a drawable resource id or a drawable. [dispatch] hands the
 * value to the handler of its form (the image loader's placeholders and error images).
 */
sealed class DualValue {

    abstract fun <R> dispatch(onResId: (Int) -> R, onDrawable: (Drawable) -> R): R

    data class ResId(@DrawableRes val id: Int) : DualValue() {
        override fun <R> dispatch(onResId: (Int) -> R, onDrawable: (Drawable) -> R): R = onResId(id)
    }

    data class Value(val drawable: Drawable) : DualValue() {
        override fun <R> dispatch(onResId: (Int) -> R, onDrawable: (Drawable) -> R): R = onDrawable(drawable)
    }
}
