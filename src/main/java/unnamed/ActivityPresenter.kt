package unnamed

/**
 * The onboarding screen flows that the onboarding experiment can pick; [key] is the experiment's
 * variant id.
 */
enum class ActivityPresenter(val key: String) {
    SCREEN_FLOW_B("b"),
    SCREEN_FLOW_C("c");

    companion object {
        /** An unknown or missing key picks flow B, the one forced mode shows. */
        @JvmStatic
        fun fromKey(key: String?): ActivityPresenter = entries.firstOrNull { it.key == key } ?: SCREEN_FLOW_B
    }
}
