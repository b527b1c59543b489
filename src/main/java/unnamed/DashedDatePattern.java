/*
 * Builder lambda that lays out year, month and day joined by '-' characters, the dashed
 * counterpart of CompactDatePattern. The untyped invoke casts its argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashedDatePattern extends LambdaBase implements Function1 {
    public static final DashedDatePattern INSTANCE = new DashedDatePattern();

    public DashedDatePattern() {
        super(1);
    }

    public final void invoke(FormatBuilder.DateFields $this$Build) {
        $this$Build.getClass();
        FormatBuilder.DateFields.Defaults.appendYear($this$Build, null, 1, null);

        // Dashes go only between fields, so none leads or trails.
        FormatBuilderExtensions.appendChar($this$Build, '-');

        FormatBuilder.DateFields.Defaults.appendMonth($this$Build, null, 1, null);

        FormatBuilderExtensions.appendChar($this$Build, '-');

        FormatBuilder.DateFields.Defaults.appendDay($this$Build, null, 1, null);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((FormatBuilder.DateFields) p1);
        return Unit.INSTANCE;
    }
}
