/*
 * Two ways to escape text: PLAIN returns the input unchanged, and HTML swaps markup characters for
 * character entities.
 */
package unnamed

enum class EscapeMode {

    PLAIN {
        override fun escape(string: String) = string
    },


    HTML {
        // Ampersands, angle brackets and quotes are escaped.
        override fun escape(string: String): String {
            // The ampersand goes first, or the ampersands inside the entities added later would be
            // escaped again.
            return string
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
        }
    };

    abstract fun escape(string: String): String

}
