/*
 * A validation rule that passes a function only when none of its value parameters is a vararg or
 * declares a default value, so a function with no parameters passes. INSTANCE is a shared
 * instance, and invoke defers to the interface's default implementation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class VarargsDefaultValueRule implements ValidationRule {
    public static final VarargsDefaultValueRule INSTANCE = new VarargsDefaultValueRule();
    public static final String DESCRIPTION = "should not have varargs or parameters with default values";

    @Override
    public String invoke(FunctionDescriptor functionDescriptor) {
        return ValidationRule.DefaultImpls.invoke(this, functionDescriptor);
    }

    @Override
    public boolean check(FunctionDescriptor functionDescriptor) {
        Iterable valueParameters = (Iterable)functionDescriptor.getValueParameters();
        boolean result;
        // An empty Collection returns true at once; any other iterable is walked, and an empty one
        // also ends true.
        if (valueParameters instanceof Collection && ((Collection)valueParameters).isEmpty()) {
            result = true;
        } else {
            Iterator iterator = valueParameters.iterator();

            while(iterator.hasNext()) {
                ValueParameterDescriptor parameter = (ValueParameterDescriptor)iterator.next();
                // The first parameter with a default value or a vararg element type ends the check
                // with false; for example, (a: Int, vararg b: String) fails at b.
                if (VarargChecks.declaresDefaultValue(parameter) || parameter.getVarargElementType() != null) {
                    result = false;
                    return result;
                }
            }

            result = true;
        }

        return result;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }
}
