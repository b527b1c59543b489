package unnamed

/**
 * A check whether something may be done with the user's consent ([isEnabled]), and the thing
 * itself resolved for the query ([resolve]; null when there is none).
 */
interface ConsentCheck {
    suspend fun isEnabled(params: ConsentQuery.Params): Boolean

    suspend fun resolve(params: ConsentQuery.Params): Any?
}
