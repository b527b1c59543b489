/*
 * Reads logging exclude rules from a feature-configuration variant and tests texts against them.
 * applyExcludeFilter loads a variant reactively, toExcludeRules turns its string list into regexes
 * via excludeWithPrefix, and the resulting logging configuration is what matchesAnyExclude and
 * isExcluded check. A missing variant or a failed load falls back to the configuration's default
 * instead of propagating.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public abstract class ExcludeUtils {
    /**
     * Drops the first string.length() characters of string2. For example, prefix "exclude:" and
     * value "exclude:timeout.*" give the pattern "timeout.*". Callers check the prefix first, so
     * only matching entries reach this method.
     */
    public static Regex regexAfterPrefix(String string, String string2) {
        return new Regex(string2.substring(string.length()));
    }

    public static boolean startsWithPrefix(String string, String string2) {
        // The argument order is swapped: string is the prefix and string2 is the text tested.
        return StringUtils.startsWith(string2, string, false, 2, null);
    }

    public static DatadogLoggingConfiguration toExcludeRules(FeatureConfigurationItem.Variant flag) {
        FeatureConfigurationItem.Variant.Value value = flag.getValue();
        // Only a strings-typed value carries rules; any other value type yields the default
        // configuration.
        FeatureConfigurationItem.Variant.Value.StringsValue stringList = value instanceof FeatureConfigurationItem.Variant.Value.StringsValue ? (FeatureConfigurationItem.Variant.Value.StringsValue)value : null;
        if (stringList != null) {
            // For example, ["exclude:foo", "bar"] gives one regex, "foo"; "bar" lacks the prefix
            // and is dropped.
            return new DatadogLoggingConfiguration(ExcludeUtils.excludeWithPrefix(stringList.getValue(), "exclude:"));
        }
        return DatadogLoggingConfiguration.Companion.getDefault();
    }

    public static DatadogLoggingConfiguration invokeMapper(Function1 function1, Object object) {
        return (DatadogLoggingConfiguration)function1.invoke(object);
    }

    // Returns true when none of the exclude patterns matches the given text.
    public static final boolean matchesAnyExclude(String string, DatadogLoggingConfiguration datadogLoggingConfiguration) {
        Iterable iterable = datadogLoggingConfiguration.getExcludes();
        // Only a Collection can be tested for emptiness up front; other iterables go straight to
        // the loop.
        boolean empty = iterable instanceof Collection && ((Collection)iterable).isEmpty();
        boolean matched = false;
        if (!empty) {
            Iterator iterator = iterable.iterator();
            // Advances until a pattern matches. Running out of patterns returns true at once; a
            // match falls through, sets matched and returns false.
            do {
                if (iterator.hasNext()) continue;
                return true;
            } while (!((Regex)iterator.next()).containsMatchIn(string));
            matched = true;
        }
        return matched ^ true;
    }

    /**
     * Checks run in order: string, then the throwable's class name, then its message. A later
     * check runs only when the earlier one returned true. A null string, throwable, class name or
     * message is not matched and counts as not excluded (BooleanBoxer.isNotFalse).
     */
    public static final boolean isExcluded(String string, Throwable throwable, DatadogLoggingConfiguration datadogLoggingConfiguration) {
        if (BooleanBoxer.isNotFalse(string != null ? Boolean.valueOf(ExcludeUtils.matchesAnyExclude(string, datadogLoggingConfiguration)) : null)) {
            String className;
            // The Kotlin qualified name is null for local and anonymous classes, and then the
            // class check is skipped.
            Boolean classResult = throwable != null && (className = JvmClassMappingKt.getKotlinClass(throwable.getClass()).getQualifiedName()) != null ? Boolean.valueOf(ExcludeUtils.matchesAnyExclude(className, datadogLoggingConfiguration)) : null;
            if (BooleanBoxer.isNotFalse(classResult)) {
                String message = throwable != null ? throwable.getMessage() : null;
                Boolean messageResult = message != null ? Boolean.valueOf(ExcludeUtils.matchesAnyExclude(message, datadogLoggingConfiguration)) : null;
                // Reaching this point means the text check and the class-name check both passed,
                // so the message alone decides the result.
                return BooleanBoxer.isNotFalse(messageResult);
            }
        }
        return false;
    }

    public static final Maybe applyExcludeFilter(CachedPageSource.WeightedSelector selector, String string) {
        Maybe maybe = selector.loadMaybe(string);
        Function1 mapper = flag -> ExcludeUtils.toExcludeRules((FeatureConfigurationItem.Variant)flag);
        Maybe mapped = maybe.map(flag -> ExcludeUtils.invokeMapper(mapper, flag));
        DatadogLoggingConfiguration.Companion companion = DatadogLoggingConfiguration.Companion;
        // defaultIfEmpty covers a missing variant and onErrorReturnItem covers a failed load or
        // mapping, including a pattern that fails to compile, so subscribers get a configuration
        // instead of an error.
        return mapped.defaultIfEmpty(companion.getDefault()).onErrorReturnItem(companion.getDefault());
    }

    public static final List<Regex> excludeWithPrefix(List<String> list, String string) {
        // Lazily keeps the entries that carry the prefix, strips the prefix, compiles each
        // remainder as a Regex and collects the results in input order.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(list), value -> ExcludeUtils.startsWithPrefix(string, value)), value -> ExcludeUtils.regexAfterPrefix(string, value)));
    }
}
