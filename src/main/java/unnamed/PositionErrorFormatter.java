/*
 * Formats one positioned error for the joined error list. For example, position 4 with message x
 * becomes: position 4: 'x'.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PositionErrorFormatter extends LambdaBase implements Function1 {
    public static final PositionErrorFormatter INSTANCE = new PositionErrorFormatter();

    public PositionErrorFormatter() {
        super(1);
    }

    public final CharSequence format(PositionedError error) {
        return "position " + error.getPosition() + ": '" + (String) error.getMessage().invoke() + "'";
    }

    @Override
    public Object invoke(Object o) {
        return format((PositionedError) o);
    }
}
