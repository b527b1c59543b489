/*
 * Supplier that builds the separator-free date parser from CompactDatePattern, for DateFormats to
 * create lazily on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CompactFormatFactory extends LambdaBase implements Function0 {
    public static final CompactFormatFactory INSTANCE = new CompactFormatFactory();

    public CompactFormatFactory() {
        super(0);
    }

    @Override
    public final TimeParser invoke() {
        return StyleWrapper.Builder.build(CompactDatePattern.INSTANCE);
    }
}
