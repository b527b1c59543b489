/*
 * Function that casts each argument to NameSegment and passes it, with the stored source and
 * handler, to ResultOwner.handleSegment. Other argument types throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class TypedCallback implements Function1 {
    public final Navigable source;
    public final ResultOwner handler;

    public TypedCallback(Navigable source, ResultOwner handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object value) {
        return ResultOwner.handleSegment(this.source, this.handler, ((NameSegment)value));
    }
}
