/*
 * Applies MenuItemProperties to a BaseToolbarActivity's options menu. setMenuItems registers a
 * preparer and invalidates the menu. When the preparer runs, inflateMenu hands each properties
 * entry to bindMenuItem. bindMenuItem finds the item by id, sets its visibility and title, and
 * installs an action view: either an inflated image button or a progress layout. Clicks from those
 * views, or from the plain item, go to the entry's clickListener. Entries whose id is not in the
 * menu are skipped.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import unnamed.ToolbarHelper.hide
import unnamed.ToolbarHelper.show

class MenuItemBinder(
    val activity: BaseToolbarActivity
) {
    /**
     * bindImageButton runs before the progress check, so in the progress case the image button is
     * installed first and then replaced by the progress view.
     */
    fun bindMenuItem(properties: MenuItemProperties, menu: Menu) {
        menu.findItem(properties.id)?.let { item ->
            item.setVisible(properties.showItem)
            // A null or blank title leaves the item's existing title in place.
            if (!properties.title.isNullOrBlank()) {
                item.title = properties.title
            }
            val imageButton = bindImageButton(item, properties)
            // The progress path returns early, so no tint or fallback item click listener is
            // applied. Clearing the icon leaves only the action view visible.
            if (properties.showProgressBar) {
                val progressView = createProgressView()
                // The progress layout must contain a menuIcon ImageView, otherwise !! throws.
                val imageView = progressView.findViewById<ImageView>(R.id.menuIcon)!!
                if (properties.drawableOverload != null) {
                    imageView.setImageResource(properties.drawableOverload)
                    imageView.show()
                } else {
                    imageView.hide()
                }
                progressView.setOnClickListener { onItemClick(properties, item, it) }
                item.setActionView(progressView)
                item.setIcon(null as Drawable?)
                return
            }
            val drawableOverload = properties.drawableOverload
            // Tinting happens only with both a drawable override and an ImageButton, and only if
            // iconColor is set. Otherwise, clicks on the menu item itself are routed to the
            // listener.
            if (drawableOverload != null && imageButton != null) {
                imageButton.setImageResource(drawableOverload)
                val iconColor = properties.iconColor
                if (iconColor != null) {
                    DrawableCompat.setTint(imageButton.drawable, iconColor)
                }
            } else {
                item.setOnMenuItemClickListener { clickItem(properties, it) }
            }
        }
    }

    /**
     * Returns null without touching the item when the inflated root is not an ImageButton. The
     * content description comes from properties first, then the item's compat description, then
     * its title.
     */
    private fun bindImageButton(item: MenuItem, properties: MenuItemProperties): ImageButton? {
        val imageButton = createImageButtonView()
        if (imageButton !is ImageButton) {
            return null
        }

        imageButton.setImageDrawable(item.icon)
        imageButton.setOnClickListener { onImageClick(properties, item, it) }
        val contentDescription = properties.contentDescription
            ?: MenuItemCompat.getContentDescription(item)
            ?: item.getTitle()

        imageButton.contentDescription = contentDescription
        item.setActionView(imageButton)
        return imageButton
    }

    /**
     * Inflated with no parent and attachToRoot false, so the caller decides where the view goes.
     */
    private fun createImageButtonView(): View {
        return activity.getLayoutInflater()
            .inflate(R.layout.menu_item_image_button, null as ViewGroup?, false)
    }

    private fun createProgressView() =
        activity.getLayoutInflater()
            .inflate(R.layout.menu_item_progressbar, null as ViewGroup?, false)

    /**
     * The preparer captures the iterable and walks it again each time it runs. Invalidating the
     * options menu makes the platform rebuild the menu.
     */
    fun setMenuItems(menuItems: Iterable<MenuItemProperties>) {
        activity.setMenuPreparer { inflater: MenuInflater, menu: Menu? ->
            inflateMenu(
                menuItems = menuItems,
                binder = this,
                menuInflater = inflater,
                menu = menu
            )
        }
        activity.invalidateOptionsMenu()
    }

    /**
     * Only id, showItem and clickListener are required. Every other field defaults to null or
     * false, which selects the plain menu-item path in bindMenuItem.
     */
    data class MenuItemProperties(
        val id: Int,
        val showItem: Boolean,
        val clickListener: MenuItem.OnMenuItemClickListener,
        val drawableOverload: Int? = null,
        val title: String? = null,
        val iconColor: Int? = null,
        val showProgressBar: Boolean = false,
        val contentDescription: String? = null
    )

    companion object {
        /**
         * The view argument is ignored, and the listener's result is dropped.
         */
        fun onItemClick(properties: MenuItemProperties, item: MenuItem, view: View?) {
            properties.clickListener.onMenuItemClick(item)
        }

        fun onImageClick(properties: MenuItemProperties, item: MenuItem, view: View?) {
            properties.clickListener.onMenuItemClick(item)
        }

        /**
         * Returns the listener's boolean, which tells the menu whether the click was consumed.
         */
        fun clickItem(properties: MenuItemProperties, item: MenuItem): Boolean {
            return properties.clickListener.onMenuItemClick(item)
        }

        fun inflateMenu(
            menuItems: Iterable<MenuItemProperties>,
            binder: MenuItemBinder,
            menuInflater: MenuInflater,
            menu: Menu?
        ) {
            // A null menu makes this a no-op.
            menu?.let {
                menuItems.asSequence().forEach { properties ->
                    binder.bindMenuItem(properties = properties, menu = menu)
                }
            }
        }
    }
}
