/*
 * Builds a fixed table at class load that links eleven built-in properties to getter names, such
 * as a map's keys to keySet and an array's size to length. From that table the static block
 * derives four results. The first is a reverse index from each getter name to the property short
 * names that use it. The second is a set of signatures made from each owner's mapped class plus
 * the getter name. The other two are the key set and the set of property short names. All of this
 * is computed in the static initializer, so the getters only return finished collections.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SpecialGetterMappings {

    public static final SpecialGetterMappings INSTANCE = new SpecialGetterMappings();

    public static final Map mappings;

    public static final Map reverseMappings;

    public static final Set signatures;

    public static final Set mappedSignatures;

    public static final Set mappedNames;

    static {
        // Has eleven slots, one per pair. Pairs 5 to 9 are built before they are stored, but each
        // index from 0 to 10 receives exactly one entry.
        Pair[] pairs = new Pair[11];
        UnsafeQualifiedName enumType = BuiltinNames.Types.enumType;

        Pair pair = PairFactory.to(MemberNames.ofUnsafe(enumType, "name"), BuiltinNames.NAME);
        pairs[0] = pair;

        Pair pair2 = PairFactory.to(MemberNames.ofUnsafe(enumType, "ordinal"), NameSegment.identifier("ordinal"));
        pairs[1] = pair2;

        Pair pair3 = PairFactory.to(MemberNames.of(BuiltinNames.Types.collection, "size"), NameSegment.identifier("size"));
        pairs[2] = pair3;

        QualifiedName mapType = BuiltinNames.Types.map;

        Pair pair4 = PairFactory.to(MemberNames.of(mapType, "size"), NameSegment.identifier("size"));
        pairs[3] = pair4;

        Pair pair5 = PairFactory.to(MemberNames.ofUnsafe(BuiltinNames.Types.charSequence, "length"), NameSegment.identifier("length"));
        Pair pair6 = PairFactory.to(MemberNames.of(mapType, "keys"), NameSegment.identifier("keySet"));
        Pair pair7 = PairFactory.to(MemberNames.of(mapType, "values"), NameSegment.identifier("values"));
        Pair pair8 = PairFactory.to(MemberNames.of(mapType, "entries"), NameSegment.identifier("entrySet"));

        // Three sized-array owners each map size to length, so several property short names end up
        // under length in the reverse index.
        Pair pair9 = PairFactory.to(MemberNames.of(BuiltinNames.Types.sizedArray1, "size"), NameSegment.identifier("length"));
        pairs[4] = pair5;
        pairs[5] = pair6;
        pairs[6] = pair7;
        pairs[7] = pair8;
        pairs[8] = pair9;

        QualifiedName sizedArray = BuiltinNames.Types.sizedArray2;

        Pair pair10 = PairFactory.to(MemberNames.of(sizedArray, "size"), NameSegment.identifier("length"));
        pairs[9] = pair10;

        Pair pair11 = PairFactory.to(MemberNames.of(BuiltinNames.Types.sizedArray3, "size"), NameSegment.identifier("length"));
        pairs[10] = pair11;

        mappings = MapUtils2.mapOf(pairs);

        Set entries = mappings.entrySet();

        Iterable iterable = (Iterable) entries;
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

        // Pairs each property's short name with its getter name; for example, map entries becomes
        // (entries, entrySet).
        for (Object e : iterable) {
            Map.Entry entry = (Map.Entry) e;

            QualifiedName key = (QualifiedName) entry.getKey();
            Object value = entry.getValue();

            Pair pair12 = new Pair(key.shortName(), value);
            arrayList.add(pair12);

        }

        // group the short names by the getter name they map to
        Map map = new LinkedHashMap();

        Iterator i1 = ((Iterable) arrayList).iterator();

        while (i1.hasNext()) {

            Pair pair13 = (Pair) i1.next();

            Object value = pair13.getSecond();
            Map map2 = (Map) map;

            Object value1 = map2.get(value);
            Object obj5 = value1;

            // The first time a getter name appears it gets a new list, and later pairs with the
            // same getter append to it. The LinkedHashMap keeps the order in which getters were
            // first seen.
            if (value1 == null) {
                ArrayList arrayList2 = new ArrayList();
                map2.put(value, arrayList2);
                obj5 = arrayList2;
            }

            ((List) obj5).add((NameSegment) pair13.getFirst());
        }

        Map map3 = new LinkedHashMap(Maps.mapCapacity(map.size()));
        Iterator i2 = ((Iterable) map.entrySet()).iterator();

        while (i2.hasNext()) {

            Map.Entry entry2 = (Map.Entry) i2.next();

            NameSegment value2 = (NameSegment) entry2.getKey();
            Map map2 = map3;

            // Duplicate short names are dropped per getter. Size comes from the collection and map
            // pairs, so its list holds a single size. Length collects length from CharSequence and
            // size three times from the arrays, so its list ends as [length, size].
            map2.put(value2, CollectionsKt.distinct((Iterable) entry2.getValue()));
        }

        reverseMappings = map3;
        Set set = new LinkedHashSet();

        Iterator i3 = ((Iterable) mappings.entrySet()).iterator();
        while (i3.hasNext()) {

            Map.Entry mapEntry = (Map.Entry) i3.next();
            Object entryKey = mapEntry.getKey();
            Object value4 = mapEntry.getValue();

            // Each property's owner is converted to its unsafe form and mapped to a class id. The
            // signature is that class's qualified name with the getter name as the child.
            ClassId2 classIdentifier = ClassMappings.INSTANCE.mapToJavaClass(((QualifiedName) entryKey).parent().toUnsafe());
            // getClass() throws NullPointerException here if the class mapping returned null,
            // instead of failing later on asQualifiedName.
            classIdentifier.getClass();

            QualifiedName signature = classIdentifier.asQualifiedName().child((NameSegment) value4);
            set.add(signature);
        }
        signatures = set;

        // INSTANCE is created before this static block runs, and mappings is already assigned at
        // this point, so calling through INSTANCE reads the finished map. Moving this line above
        // the mappings assignment would read null.
        mappedSignatures = INSTANCE.getMappings().keySet();

        Iterable iterable2 = (Iterable) INSTANCE.getMappedSignatures();
        Collection arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));

        for (Object signatureEntry : iterable2) {
            QualifiedName key2 = (QualifiedName) signatureEntry;
            NameSegment value5 = key2.shortName();
            arrayList3.add(value5);
        }

        // toSet collapses the repeated size names from the collection, map and array properties
        // into one entry.
        mappedNames = CollectionsKt.toSet((Iterable) arrayList3);
    }

    public final Map getMappings() {
        return mappings;
    }

    /**
     * Returns the property short names that map to the given getter name, or an empty list if the
     * name is not a mapped getter. For example, length yields [length, size].
     */
    public final List getAlternativeNames(NameSegment functionName) {
        NameSegment fE = functionName;
        Map reverseMappings2 = reverseMappings;

        List list = (List) reverseMappings2.get(fE);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final Set getMappedSignatures() {
        return mappedSignatures;
    }

    public final Set getMappedNames() {
        return mappedNames;
    }

}
