/*
 * Provides a Gson type adapter for any Map type, building each map with the constructor from
 * ConstructorConstructor and converting keys and values with adapters resolved for the map's key
 * and value types. create picks those adapters, and Adapter reads either an object of name/value
 * pairs or an array of two-element arrays, writing one of those forms depending on
 * complexMapKeySerialization and on whether any key serializes to an array or object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean z) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = z;
    }

    /**
     * Boolean keys, primitive or boxed, get BooleanAdapter; every other key type uses the adapter
     * Gson resolves for it.
     */
    public final TypeAdapter getKeyAdapter(Gson gsonContext, Type type) {
        return (type == Boolean.TYPE || type == Boolean.class) ? BooleanAdapter.INSTANCE : gsonContext.getAdapter(TypeToken.get(type));
    }

    @Override
    public TypeAdapter create(Gson gsonContext, TypeToken typeToken) {
        Type type = typeToken.getType();
        Class<Map> cls = Map.class;
        // Returning null tells Gson this factory does not handle the type, so non-Map types fall
        // through to other factories.
        if (!cls.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        Type[] mapKeyAndValueTypes = GsonTypes.getMapKeyAndValueTypes(type, typeToken.getRawType());
        Type type2 = mapKeyAndValueTypes[0];
        Type type3 = mapKeyAndValueTypes[1];
        // Key and value adapters are wrapped in TypeAdapterRuntime with their declared types; the
        // constructor obtained here creates a new map on each read.
        TypeAdapterRuntime typeAdapterRuntime = new TypeAdapterRuntime(gsonContext, getKeyAdapter(gsonContext, type2), type2);
        TypeAdapterRuntime typeAdapterRuntime2 = new TypeAdapterRuntime(gsonContext, gsonContext.getAdapter(TypeToken.get(type3)), type3);
        return new Adapter(typeAdapterRuntime, typeAdapterRuntime2, this.constructorConstructor.get(typeToken, false));
    }

    public final class Adapter extends TypeAdapter {
        public final TypeAdapter keyAdapter;
        public final TypeAdapter valueAdapter;
        public final ObjectConstructor constructor;

        public Adapter(TypeAdapter typeAdapter, TypeAdapter typeAdapter2, ObjectConstructor objectConstructor) {
            this.keyAdapter = typeAdapter;
            this.valueAdapter = typeAdapter2;
            this.constructor = objectConstructor;
        }

        /**
         * Turns a key tree that is a primitive into an object field name: numbers via
         * String.valueOf, e.g. 1 gives "1", booleans as "true" or "false", strings unchanged, and
         * JSON null as "null"; any other element is logged and gives null.
         */
        public final String getKeyAsString(JsonElement jsonElement) {
            if (jsonElement.isJsonPrimitive()) {
                JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
                if (asJsonPrimitive.isNumber()) {
                    return String.valueOf(asJsonPrimitive.getAsNumber());
                }
                if (asJsonPrimitive.isBoolean()) {
                    return Boolean.toString(asJsonPrimitive.getAsBoolean());
                }
                if (asJsonPrimitive.isString()) {
                    return asJsonPrimitive.getAsString();
                }
                BoolWrapper.log();
                return null;
            }
            if (jsonElement.isJsonNull()) {
                return "null";
            }
            BoolWrapper.log();
            return null;
        }

        @Override
        public Map read(JsonReader2 jsonReader) throws IOException {
            // A JSON null yields a null map; an array means the pairs form [[k, v], ...] and
            // anything else the object form {"k": v}.
            JsonToken2 jsonTokenPeek = jsonReader.peek();
            if (jsonTokenPeek == JsonToken2.NULL) {
                jsonReader.nextNull();
                return null;
            }
            Map map = (Map) this.constructor.construct();
            TypeAdapter typeAdapter = this.valueAdapter;
            TypeAdapter typeAdapter2 = this.keyAdapter;
            if (jsonTokenPeek == JsonToken2.BEGIN_ARRAY) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginArray();
                    Object object = typeAdapter2.read(jsonReader);
                    // A non-null previous value from put means the key already occurred, which
                    // aborts the read with ApiException.
                    if (map.put(object, typeAdapter.read(jsonReader)) != null) {
                        throw new ApiException("duplicate key: " + object);
                    }
                    jsonReader.endArray();
                }
                jsonReader.endArray();
            } else {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // promoteNameToValue lets the key adapter read the field name as an ordinary
                    // value, so keys such as numbers can be parsed from names.
                    JsonReaderInternals.INSTANCE.promoteNameToValue(jsonReader);
                    Object object2 = typeAdapter2.read(jsonReader);
                    if (map.put(object2, typeAdapter.read(jsonReader)) != null) {
                        throw new ApiException("duplicate key: " + object2);
                    }
                }
                jsonReader.endObject();
            }
            return map;
        }

        public void writeMap(JsonWriter2 jsonWriter, Map map) throws IOException {
            int i = 0;
            if (map == null) {
                jsonWriter.nullValue();
                return;
            }
            // Without complex key serialization every key becomes its String.valueOf text, so a
            // null key is written as the name "null".
            boolean z = MapTypeAdapterFactory.this.complexMapKeySerialization;
            TypeAdapter typeAdapter = this.valueAdapter;
            if (!z) {
                jsonWriter.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jsonWriter.name(String.valueOf(entry.getKey()));
                    typeAdapter.write(jsonWriter, entry.getValue());
                }
                jsonWriter.endObject();
                return;
            }
            // Keys are turned into trees first, kept at the same index as their values, because
            // the output form depends on all keys: i2 becomes nonzero once any key is an array or
            // object.
            List arrayList = new ArrayList(map.size());
            List arrayList2 = new ArrayList(map.size());
            int i2 = 0;
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                JsonElement jsonElement = this.keyAdapter.toJsonTree(entry2.getKey());
                arrayList.add(jsonElement);
                arrayList2.add(entry2.getValue());
                i2 |= (jsonElement.isJsonArray() || jsonElement.isJsonObject()) ? 1 : 0;
            }
            if (i2 != 0) {
                // Array form, e.g. a key serializing to {"x":1} with value "a" gives
                // [[{"x":1},"a"]].
                jsonWriter.beginArray();
                int size = arrayList.size();
                while (i < size) {
                    jsonWriter.beginArray();
                    JsonElementTypeAdapter.write((JsonElement) arrayList.get(i), jsonWriter);
                    typeAdapter.write(jsonWriter, arrayList2.get(i));
                    jsonWriter.endArray();
                    i++;
                }
                jsonWriter.endArray();
                return;
            }
            // Every key here is a primitive or null, so an object is written with names from
            // getKeyAsString.
            jsonWriter.beginObject();
            int size2 = arrayList.size();
            while (i < size2) {
                jsonWriter.name(getKeyAsString((JsonElement) arrayList.get(i)));
                typeAdapter.write(jsonWriter, arrayList2.get(i));
                i++;
            }
            jsonWriter.endObject();
        }

        @Override
        public void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
            writeMap(jsonWriter, (Map) obj);
        }
    }
}
