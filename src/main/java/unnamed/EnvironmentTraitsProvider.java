/*
 * Loads user traits as a Single map. The repository's trait set is turned into a map, and two
 * environment entries are appended: the dark-mode state and a horizontal trait class string read
 * from resources. If the repository fails, an empty set is used in its place, so loadTraits emits
 * a map rather than an error from that step. The chain is subscribed on the I/O scheduler, so the
 * fetch and both mapping steps start there.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentTraitsProvider implements TraitsSource {
    public final EnvironmentRepository repository;
    public final Context context;

    public EnvironmentTraitsProvider(EnvironmentRepository repository, Context context) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = repository;
        this.context = context;
    }

    /**
     * The getClass call throws on a null map before the two environment pairs are added.
     */
    public static Map withEnvironmentTraits(EnvironmentTraitsProvider provider, Map map) {
        map.getClass();
        // Both values are read from the Context at mapping time, so each subscription sees the
        // current night mode and resources.
        return MapUtils2.plus(map, (Iterable) CollectionsKt.listOf(new Pair[]{
                PairFactory.to("$environment_darkMode", ContextUtils.isNightMode(provider.context)),
                PairFactory.to("$environment_horizontalTraitClass",
                        provider.context.getResources().getString(StringResourceIds9.environment_horizontal_trait))}));
    }

    /**
     * Adapts a Kotlin function for use as an RxJava map step; the getClass call rejects a null
     * value.
     */
    public static Map applyTraitMapper(Function1 function, Object value) {
        value.getClass();
        return (Map) function.invoke(value);
    }

    public static Map toTraitMap(Set set) {
        set.getClass();
        return SetMaps.toMap(set);
    }

    public static Map applyEnvironmentMapper(Function1 function, Object value) {
        value.getClass();
        return (Map) function.invoke(value);
    }

    @Override
    public Single loadTraits() {
        // onErrorReturnItem turns a failed fetch into an empty set, so a failure still yields a
        // map with the two environment entries.
        Single fetchTraits = this.repository.fetchTraits().onErrorReturnItem(SetDefaults.empty());
        Function1 toMap = set -> toTraitMap((Set) set);
        Single traitMap = fetchTraits.map(value -> applyTraitMapper(toMap, value));
        Function1 addEnvironment = map -> withEnvironmentTraits(this, (Map) map);
        // subscribeOn moves the subscription, and with it the repository fetch, onto the I/O
        // scheduler.
        return traitMap.map(value -> applyEnvironmentMapper(addEnvironment, value)).subscribeOn(SchedulerProvider.io());
    }
}
