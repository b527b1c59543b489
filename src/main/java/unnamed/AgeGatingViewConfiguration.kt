package unnamed

/**
 * The age-gating screen's layout, in the seven slots [AgeGatingViewConfigurationProvider] builds
 * in order and [AgeGatingView] draws: the screen's box, the logo, the state's icon, its text and
 * subtext, the action button and the support text (the error code).
 */
class AgeGatingViewConfiguration(
    private val container: Box,
    private val logo: IconConfiguration,
    private val icon: IconConfiguration,
    private val text: ErrorLabel,
    private val subtext: ErrorLabel,
    private val action: ButtonIcon,
    private val supportText: ErrorLabel,
) {
    fun container(): Box = container

    fun logo(): IconConfiguration = logo

    fun icon(): IconConfiguration = icon

    fun text(): ErrorLabel = text

    fun subtext(): ErrorLabel = subtext

    fun action(): ButtonIcon = action

    fun supportText(): ErrorLabel = supportText
}
