/*
 * An optional-value base type. empty and ofNullable share one AbsentOption singleton for a missing
 * value and wrap any non-null value in a new PresentOption; subclasses define map and orElse.
 */
package unnamed;

import java.io.Serializable;

public abstract class Option
        implements Serializable
{
    public static Option empty()
    {
        return AbsentOption.INSTANCE;
    }

    public static Option ofNullable(Object paramObject)
    {
        if (paramObject == null) {
            return AbsentOption.INSTANCE;
        }
        return new PresentOption(paramObject);
    }

    public abstract Option map(FunctionMapper paramFunctionMapper);

    public abstract Object orElse(Object paramObject);
}
