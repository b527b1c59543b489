/*
 * Builder lambda that appends year, month and day fields back to back with no separators. The
 * untyped invoke casts its argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompactDatePattern extends LambdaBase implements Function1 {
    public static final CompactDatePattern INSTANCE = new CompactDatePattern();

    public CompactDatePattern() {
        super(1);
    }

    public final void invoke(FormatBuilder.DateFields $this$Build) {
        // A null builder fails here with NullPointerException.
        $this$Build.getClass();
        FormatBuilder.DateFields.Defaults.appendYear($this$Build, null, 1, null);

        FormatBuilder.DateFields.Defaults.appendMonth($this$Build, null, 1, null);

        FormatBuilder.DateFields.Defaults.appendDay($this$Build, null, 1, null);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((FormatBuilder.DateFields) p1);
        return Unit.INSTANCE;
    }
}
