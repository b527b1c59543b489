package unnamed

enum class EscapeMode {

    PLAIN {
        override fun escape(string: String) = string
    },


    HTML {
        // Only angle brackets are escaped; ampersands and quotes pass through unchanged.
        override fun escape(string: String): String {
            return string
                .replace("<", "&lt;")
                .replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String

}
