/*
 * Mutable holder for the parts of a method declaration: name, flags, return and receiver types, an
 * extension receiver, lists of parameters, value parameters, type arguments, supertypes,
 * exceptions, annotations and modifiers, and an attribute map. The constructor creates the lists
 * empty and they are exposed only through getters, so callers fill them in place. The constructor
 * also snapshots the flag name of each FlagKind returned by FlagKind.Companion.getAll().
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MethodBuilder {
    public final List modifiers;
    public final List typeArguments;
    public final List supertypes;
    public final List valueParameters;
    public final List parameters;
    public final List exceptions;
    public final List annotations;
    public TypeNode receiverType;
    public final List flagNames;
    public int flags;
    public String name;
    public TypeNode returnType;
    public ReceiverParameter extensionReceiver;
    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    public final Map attributes;

    public final List getModifiers() {
        return this.modifiers;
    }

    public final Map getAttributes() {
        return this.attributes;
    }

    public final List getSupertypes() {
        return this.supertypes;
    }

    public final List getValueParameters() {
        return this.valueParameters;
    }

    public final List getFlagNames() {
        return this.flagNames;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getName() {
        return this.name;
    }

    public final TypeNode getReceiverType() {
        return this.receiverType;
    }

    public final void setExtensionReceiver(ReceiverParameter extensionReceiver) {
        this.extensionReceiver = extensionReceiver;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setReceiverType(TypeNode receiverType) {
        this.receiverType = receiverType;
    }

    public final TypeNode getReturnType() {
        // There is no default value; reading before setReturnType hands off to
        // RuntimeChecks.uninitializedProperty with the property name.
        TypeNode returnType = this.returnType;
        if (returnType != null) {
            return returnType;
        }
        RuntimeChecks.uninitializedProperty("returnType");
        return null;
    }

    public final void setReturnType(TypeNode returnType) {
        this.returnType = returnType;
    }

    public final List getParameters() {
        return this.parameters;
    }

    public final List getAnnotations() {
        return this.annotations;
    }

    public final List getExceptions() {
        return this.exceptions;
    }

    public MethodBuilder(int flags, String string) {
        this.flags = flags;
        this.name = string;
        // A capacity of 0 defers allocation until the first add; annotations and supertypes use
        // the default capacity instead.
        this.parameters = new ArrayList(0);
        this.valueParameters = new ArrayList(0);
        this.typeArguments = new ArrayList(0);
        this.annotations = new ArrayList();
        this.supertypes = new ArrayList();
        this.exceptions = new ArrayList(0);
        this.attributes = new LinkedHashMap(0);
        this.modifiers = new ArrayList(0);
        Iterable iterable = (Iterable)FlagKind.Companion.getAll();
        ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        // Adds one name per FlagKind in the order getAll() iterates, so index i of flagNames
        // belongs to the i-th kind.
        for (FlagKind flagKind : (Iterable<FlagKind>)iterable) {
            names.add(flagKind.getFlagName());
        }
        this.flagNames = names;
    }
}
