/*
 * Adapts a ValueSource to a Kotlin no-argument function; each invoke calls ValueSource.compute on
 * the held source afresh, with no caching.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SourceInvoker implements Function0 {

    public final ValueSource source;


    public SourceInvoker(ValueSource source)
    {
        this.source = source;
    }

    @Override
    public Object invoke()
    {
        return ValueSource.compute(source);
    }

}
