package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The gallery screen's drawables and colours by resource id, from its context (ImageGalleryPresenter). */
class DrawableProvider(private val context: Context) {
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
