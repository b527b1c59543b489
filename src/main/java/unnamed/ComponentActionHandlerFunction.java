/*
 * Kotlin function reference of arity one, bound to an ArticleFeedModule instance. invoke casts its
 * argument to Courier and returns that module's component action handler list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComponentActionHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public ComponentActionHandlerFunction(Object obj) {
        super(1, obj, ArticleFeedModule.class, "componentActionHandlerFactory", "componentActionHandlerFactory(Lcom/evtetec/courier/Courier;)Ljava/util/List;", 0);
    }

    /**
     * The receiver is the module given to the constructor; a null courier fails the check before
     * delegation.
     */
    public final List createHandlers(Courier courier) {
        courier.getClass();
        return ArticleFeedModule.componentActionHandlers((ArticleFeedModule) receiver, courier);
    }

    @Override
    public Object invoke(Object obj) {
        return createHandlers((Courier) obj);
    }
}
