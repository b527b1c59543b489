/*
 * Shared function object that casts its argument to CopyableState and returns the result of
 * PayloadExtraction.extract on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ExtractorFunction implements Function1 {
    public static final ExtractorFunction INSTANCE = new ExtractorFunction();

    @Override
    public Object invoke(Object p1) {
        return PayloadExtraction.extract((CopyableState) p1);
    }
}
