/*
 * Function0 that, when invoked, runs the stored block through ComponentOwner.invokeBlock with the
 * stored owner and returns that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyInvoker implements Function0 {

    public final Function0 block;
    public final ComponentOwner owner;

    public LazyInvoker(
            ComponentOwner componentOwner,
            Function0 function0
    ) {
        this.owner = componentOwner;
        this.block = function0;
    }

    @Override
    public Object invoke() {
        return ComponentOwner.invokeBlock(owner, block);
    }
}
