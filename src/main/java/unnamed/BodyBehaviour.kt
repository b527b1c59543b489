package unnamed

/**
 * How a body component behaves, told apart by its "type" (ComponentAdapters.bodyBehaviourFactory).
 */
interface BodyBehaviour {
    val type: String
}

typealias PlaintextBehavior = BodyBehaviour
