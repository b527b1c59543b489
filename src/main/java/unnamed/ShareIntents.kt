package unnamed

import android.content.Intent

/**
 * Intents that share a page: a plain-text send of the page's address, with its title as the
 * subject, through the system's chooser.
 */
object ShareIntents {

    /** Either value may be null; a null extra is left out of the send. */
    @JvmStatic
    fun createShareIntent(title: String?, url: String?): Intent {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        return Intent.createChooser(send, title)
    }
}
