/*
 * Serializer lookup backed by five class-keyed maps plus a flag returned by shouldDiscriminate.
 * collectTo copies the contextual, subclass, default-serializer and default-deserializer maps into
 * a RuleRegistry. The named map is read only by getPolymorphicDeserializer. Both polymorphic
 * lookups try an exact map entry first, then fall back to the class's default provider, and return
 * null when neither gives a result.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class MapSerializerRegistry extends SerializerRegistry {
    /**
     * Maps each class to a contextual source: either Direct, holding a fixed serializer, or
     * WithArguments, holding a provider. These are the two kinds collectTo accepts.
     */
    public final Map contextualProviders;
    /**
     * Maps each base class to a map from concrete subclass to serializer.
     */
    public final Map subclassSerializers;
    public final Map defaultSerializerProviders;
    /**
     * Maps each base class to a map from serial name to serializer, used only when reading.
     */
    public final Map namedSerializers;
    public final Map defaultDeserializerProviders;
    public final boolean discriminate;

    public MapSerializerRegistry(Map contextualProviders, Map subclassSerializers, Map defaultSerializerProviders, Map namedSerializers, Map defaultDeserializerProviders, boolean discriminate) {
        super(null);
        this.contextualProviders = contextualProviders;
        this.subclassSerializers = subclassSerializers;
        this.defaultSerializerProviders = defaultSerializerProviders;
        this.namedSerializers = namedSerializers;
        this.defaultDeserializerProviders = defaultDeserializerProviders;
        this.discriminate = discriminate;
    }

    @Override
    public void collectTo(RuleRegistry ruleRegistry) {
        // Each contextual entry is registered according to its kind. Any other kind of source goes
        // to Unreachable.fail.
        for (Map.Entry entry : (Set<Map.Entry>) this.contextualProviders.entrySet()) {
            KClass key = (KClass) entry.getKey();
            ContextualSource source = (ContextualSource) entry.getValue();
            if (source instanceof ContextualSource.Direct) {
                ValueSerializer serializer = ((ContextualSource.Direct) source).getSerializer();
                ruleRegistry.registerContextual(key, serializer);
            } else if (source instanceof ContextualSource.WithArguments) {
                ruleRegistry.registerContextualProvider(key, ((ContextualSource.WithArguments) source).getProvider());
            } else {
                Unreachable.fail();
                return;
            }
        }
        // The nested map is flattened into one registerSubclass call per base and subclass pair.
        // For example, base Shape with entries for Circle and Square gives two calls.
        for (Map.Entry entry2 : (Set<Map.Entry>) this.subclassSerializers.entrySet()) {
            KClass key2 = (KClass) entry2.getKey();
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                KClass key3 = (KClass) entry3.getKey();
                ValueSerializer serializer = (ValueSerializer) entry3.getValue();
                ruleRegistry.registerSubclass(key2, key3, serializer);
            }
        }
        for (Map.Entry entry4 : (Set<Map.Entry>) this.defaultSerializerProviders.entrySet()) {
            KClass key4 = (KClass) entry4.getKey();
            Function1 function1 = (Function1) entry4.getValue();
            ruleRegistry.registerDefaultSerializer(key4, (Function1) FunctionHelper.castToFunction(function1, 1));
        }
        for (Map.Entry entry5 : (Set<Map.Entry>) this.defaultDeserializerProviders.entrySet()) {
            KClass key5 = (KClass) entry5.getKey();
            Function1 function12 = (Function1) entry5.getValue();
            ruleRegistry.registerDefaultDeserializer(key5, (Function1) FunctionHelper.castToFunction(function12, 1));
        }
    }

    @Override
    public ValueSerializer getContextual(KClass kClass, List list) {
        ValueSerializer serializer;
        // A class with no contextual entry gives null. Otherwise the source resolves a serializer
        // from the list argument, and a result that is not a ValueSerializer is also turned into
        // null.
        ContextualSource source = (ContextualSource) this.contextualProviders.get(kClass);
        if (source != null) {
            serializer = source.resolve(list);
        } else {
            serializer = null;
        }
        if (serializer instanceof ValueSerializer) {
            return serializer;
        }
        return null;
    }

    @Override
    public boolean shouldDiscriminate() {
        return this.discriminate;
    }

    @Override
    public ValueReader getPolymorphicDeserializer(KClass kClass, String name) {
        ValueSerializer serializer;
        Function1 function1;
        // The lookup goes by class, then by serial name. A miss at either level falls through to
        // the default deserializer provider, which is called with the name and may itself return
        // null.
        Map map = (Map) this.namedSerializers.get(kClass);
        if (map != null) {
            serializer = (ValueSerializer) map.get(name);
        } else {
            serializer = null;
        }
        if (!(serializer instanceof ValueSerializer)) {
            serializer = null;
        }
        if (serializer != null) {
            return (ValueReader) serializer;
        }
        Object provider = this.defaultDeserializerProviders.get(kClass);
        // A provider that fails the isFunctionOfArity(provider, 1) check is treated as absent, so
        // the method returns null.
        if (FunctionHelper.isFunctionOfArity(provider, 1)) {
            function1 = (Function1) provider;
        } else {
            function1 = null;
        }
        if (function1 != null) {
            return (ValueReader) function1.invoke(name);
        }
        return null;
    }

    @Override
    public ValueWriter getPolymorphicSerializer(KClass kClass, Object value) {
        ValueWriter writer;
        ValueSerializer serializer;
        Function1 function1;
        // A value that kClass.w rejects gets no serializer, and neither map is consulted.
        if (!kClass.w(value)) {
            return null;
        }
        Map map = (Map) this.subclassSerializers.get(kClass);
        if (map != null) {
            // The key is the Kotlin class of the value's exact runtime class. An entry for Circle
            // therefore matches only Circle instances, not instances of a subclass of Circle;
            // those go to the default provider.
            serializer = (ValueSerializer) map.get(ClassRefs.kotlinClassOf(value.getClass()));
        } else {
            serializer = null;
        }
        // An entry that is not a ValueWriter counts as missing. The default serializer provider is
        // then invoked with the value itself.
        if (serializer instanceof ValueWriter) {
            writer = (ValueWriter) serializer;
        } else {
            writer = null;
        }
        if (writer != null) {
            return writer;
        }
        Object provider = this.defaultSerializerProviders.get(kClass);
        if (FunctionHelper.isFunctionOfArity(provider, 1)) {
            function1 = (Function1) provider;
        } else {
            function1 = null;
        }
        if (function1 != null) {
            return (ValueWriter) function1.invoke(value);
        }
        return null;
    }
}
