/*
 * Adapts a DeferredValueSource to Kotlin's Function0: each invoke asks
 * DeferredValueSource.produceValue for a value, with no caching here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredValueSupplier implements Function0{

    public final DeferredValueSource source;
    public DeferredValueSupplier(DeferredValueSource source){
        this.source = source;
    }
    @Override
    public Object invoke(){
        return DeferredValueSource.produceValue(this.source);
    }
}
