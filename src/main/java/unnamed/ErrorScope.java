/*
 * Implements ResolvedValue for a failed resolution and carries a debug message formatted once at
 * construction from the ErrorScopeKind template and the given parameters. Classifier lookups build
 * a fresh ErrorClass named from a template. Variable lookups return the shared error-scope set
 * from ErrorTypeFactory. Function lookups wrap the unknown-class type in a single ErrorFunction.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A scope representing an error: name queries return empty sets and
 * lookups return error placeholders.
 */
public class ErrorScope implements ResolvedValue {
    public final ErrorScopeKind messageSource;
    public final String message;

    public ErrorScope(ErrorScopeKind messageSource, String... messageParameters) {
        this.messageSource = messageSource;
        // String.format throws if the template expects more arguments than are supplied, and it
        // ignores any extra parameters.
        this.message = String.format(messageSource.getDebugMessage(), (Object[]) messageParameters);
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public Collection getContributedItems(KindFilter kindFilter, Function1 nameFilter) {
        return (Collection) ListUtilsKt.emptyList();
    }

    @Override
    public Set getFunctionNames() {
        return SetUtilsKt.emptySet();
    }

    @Override
    public Set getTypeNames() {
        return SetUtilsKt.emptySet();
    }

    @Override
    public Set getPropertyNames() {
        return SetUtilsKt.emptySet();
    }

    @Override
    public Classifier findClassifier(NameSegment name, LookupSite location) {
        // The requested name is substituted into the ERROR_CLASS debug text to form the
        // placeholder class name. The location argument plays no part.
        return new ErrorClass(Objects.requireNonNull(NameSegment.fromString(String.format(ErrorEntityKind.ERROR_CLASS.getDebugText(), name))));
    }

    @Override
    public Set findVariables(NameSegment name, LookupSite location) {
        return ErrorTypeFactory.INSTANCE.getErrorScopes();
    }

    @Override
    public Set findFunctions(NameSegment name, LookupSite location) {
        // Each call builds a new one-element set.
        return SetBase.setOf(new ErrorFunction(ErrorTypeFactory.INSTANCE.getUnknownClassType()));
    }

    @Override
    public String toString() {
        return "ErrorScope{" + message + "}";
    }
}
