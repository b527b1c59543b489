/*
 * Builds a HandlerRegistry2 of named value converters (urlenc, int, string, double, bool) and
 * returns it as a Converter2. Converters give back input they can't convert unchanged, so a wrong
 * type or unparseable text passes through as is.
 */
package unnamed;

public final class ValueConverters {
    public static final ValueConverters INSTANCE = new ValueConverters();

    public final Converter2 createConverters() {
        HandlerRegistry2 registry = new HandlerRegistry2();
        this.registerUrlCodec(registry);
        this.registerPrimitiveConverters(registry);
        return registry;
    }

    public final void registerUrlCodec(HandlerRegistry2 registry) {
        registry.register("urlenc", ValueConverters::decodeUrl);
    }

    public final void registerPrimitiveConverters(HandlerRegistry2 registry) {
        registry.register("int", ValueConverters::toInt);
        registry.register("string", ValueConverters::toStringValue);
        registry.register("double", ValueConverters::toDouble);
        registry.register("bool", ValueConverters::toBoolean);
    }

    public static Object decodeUrl(Object value) {
        // Null and non-String values are returned as is.
        String s = value instanceof String ? (String) value : null;
        return s != null ? UrlDecoder.decode(s) : value;
    }

    public static Object toStringValue(Object value) {
        // Null stays null; any other value becomes its toString().
        return value != null ? value.toString() : null;
    }

    public static Object toBoolean(Object value) {
        // parseBoolean never fails: "TRUE" gives true, while "yes" or "1" give false.
        if (value instanceof String) {
            String s = (String) value;
            return Boolean.parseBoolean(s);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // A number is true only if it is exactly 1: 1 and 1.0 give true, 1.5 gives false
            // (longValue 1, doubleValue 1.5), and 0 or 2 give false.
            return n.longValue() == 1L && n.doubleValue() == 1.0;
        }
        return value;
    }

    public static Object toInt(Object value) {
        if (value instanceof String) {
            String s = (String) value;
            try {
                // "42" gives 42. " 42" and "3.5" make parseInt throw, so the original string is
                // returned.
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        if (value instanceof Number) {
            // intValue truncates, so 3.9 gives 3; a long outside the int range wraps.
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        return value;
    }

    public static Object toDouble(Object value) {
        if (value instanceof String) {
            String s = (String) value;
            try {
                // parseDouble accepts forms such as "1e3" (1000.0) and ignores surrounding
                // whitespace.
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return value;
            }
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            // Booleans map to 1.0 or 0.0, like toInt's 1 or 0.
            return ((Boolean) value).booleanValue() ? 1.0 : 0.0;
        }
        return value;
    }
}
