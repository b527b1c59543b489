/*
 * Supplier that builds the dash-separated date parser from DashedDatePattern, for DateFormats to
 * create lazily on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DashedFormatFactory extends LambdaBase implements Function0 {
    public static final DashedFormatFactory INSTANCE = new DashedFormatFactory();

    public DashedFormatFactory() {
        super(0);
    }

    @Override
    public final TimeParser invoke() {
        return StyleWrapper.Builder.build(DashedDatePattern.INSTANCE);
    }
}
