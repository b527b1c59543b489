/*
 * Component element model holding nullable recentProjections and notYetProjected; both lack
 * defaults, so every constructor call must pass them.
 */
package unnamed

public data class RecentProjectionComponent(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, Any> = emptyMap(),
    override val updates: FastcastMessage? = null,
    public val recentProjections: List<Any>?,
    public val notYetProjected: NotYetProjected?
) : AdaptiveCardModel.Element2.BaseComponent()
