/*
 * Makes a FeedDependenciesModule's componentActionHandlerFactory callable as a (Courier) ->
 * List<CourierActionHandler> function. The receiver stays bound to the module it was built with.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ActionHandlerFactoryRef(receiver: FeedDependenciesModule) :
    FunctionReferenceImpl(
        1, receiver, FeedDependenciesModule::class.java, "componentActionHandlerFactory",
        "componentActionHandlerFactory(Lcom/evtetec/courier/Courier;)Ljava/util/List;", 0
    ), (Courier) -> List<CourierActionHandler> {
    fun handleComponentActions(courier: Courier): List<CourierActionHandler> =
        (receiver as FeedDependenciesModule).componentActionHandlerFactory(courier)

    /**
     * Gives the function-type call path, and it goes through the same bound module as
     * handleComponentActions.
     */
    override fun invoke(courier: Courier): List<CourierActionHandler> =
        handleComponentActions(courier)
}
