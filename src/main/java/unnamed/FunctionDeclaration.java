/*
 * Declares the read side of a function declaration: modifier flags such as infix, inline,
 * operator, suspend, actual and expect, plus its original, initial and overridden declarations and
 * its owner. It also declares a Builder for deriving altered copies. newCopyBuilder starts a
 * Builder whose setters return a FunctionDeclaration.Builder, so calls chain, and build produces
 * the resulting declaration. substitute, which takes a Substitutor, is the other way to derive a
 * declaration.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDeclaration extends Message2 {
    boolean isActual();

    boolean isAnnotatedWithDeprecated();

    FunctionDeclaration getOriginal();

    @Override
    Declaration getContainingDeclaration();

    FunctionDeclaration substitute(Substitutor substitutor);

    @Override
    Collection getOverriddenDescriptors();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    FunctionDeclaration.Builder newCopyBuilder();

    FunctionDeclaration getInitialDescriptor();

    boolean isExpect();

    /**
     * A copy is described by a chain of setter calls that ends in build; flag-style setters such
     * as setHidden, setSynthesized and setDropOriginal take no argument.
     */
    interface Builder {
        FunctionDeclaration.Builder setExtensionReceiver(ReceiverParameter receiver);

        FunctionDeclaration.Builder setDispatchReceiver(ReceiverParameter receiver);

        FunctionDeclaration build();

        FunctionDeclaration.Builder setReturnType(TypeReference type);

        FunctionDeclaration.Builder setHidden();

        /**
         * Attaches an arbitrary value to the copy being built, under a CallableDeclaration
         * user-data key.
         */
        FunctionDeclaration.Builder putUserData(CallableDeclaration.UserDataKey key, Object value);

        FunctionDeclaration.Builder setOriginal(Message2 original);

        FunctionDeclaration.Builder setCopyOverrides();

        FunctionDeclaration.Builder setStable(boolean stable);

        FunctionDeclaration.Builder setValueParameters(List parameters);

        FunctionDeclaration.Builder setTypeParameters(List parameters);

        FunctionDeclaration.Builder setModality(Modality2 modality);

        FunctionDeclaration.Builder setSynthesized();

        FunctionDeclaration.Builder setContextReceivers(List receivers);

        FunctionDeclaration.Builder setSubstitution(TypeSubstitution2 substitution);

        FunctionDeclaration.Builder setVisibility(Visibility2 visibility);

        FunctionDeclaration.Builder setDropOriginal();

        FunctionDeclaration.Builder setAnnotations(Annotations2 annotations);

        FunctionDeclaration.Builder setOwner(Declaration owner);

        FunctionDeclaration.Builder setKind(Message2.Kind kind);

        FunctionDeclaration.Builder setJustForTypeSubstitution();
    }
}
