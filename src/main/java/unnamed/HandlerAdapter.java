/*
 * Adapts ViewModelHost.handleClassId into a one-argument function that casts its argument to
 * ClassId and passes the stored owner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class HandlerAdapter implements Function1 {
    public final ViewModelHost owner;

    public HandlerAdapter(ViewModelHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        return ViewModelHost.handleClassId(owner, (ClassId) obj);
    }
}
