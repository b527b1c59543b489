package unnamed

import android.net.Uri

/** A link of an article list: its title and the address it opens (`ArticleListComponentDetail.resources`). */
data class Resource(val title: String, val url: Uri)
