package unnamed

import com.evtetec.api.unison.raw.Interaction

/** Maps a component's raw interactions to the card model's actions. */
object ComponentActionMapper {

    /**
     * Each interaction in the form of [ComponentMapper.actionModel]: its action opens under its
     * title on tap, with its kind, invocation and icon; inline actions start empty.
     */
    @JvmStatic
    fun mapActions(interactions: List<Interaction>): List<Actions2> =
        interactions.map {
            Actions2(Actions.TapAction(it.action, it.title), emptyList(), it.type, it.invocation, it.icon, null)
        }
}
