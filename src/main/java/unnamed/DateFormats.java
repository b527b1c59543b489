/*
 * Holds shared date parsing helpers: two parsers that are built lazily on the first get, a shared
 * empty FormatConfig, and a check that turns a missing field into a TimeParseException.
 */
package unnamed;

import kotlin.Lazy;

public abstract class DateFormats {

    public static final FormatConfig getEmptyConfig() {
        return emptyConfig;
    }

    public static final TimeParser getDashedFormat() {
        return (TimeParser) dashedFormat.getValue();
    }

    public static final TimeParser getCompactFormat() {
        return (TimeParser) compactFormat.getValue();
    }
    public static final Lazy dashedFormat = LazyFactory.create(DashedFormatFactory.INSTANCE);
    public static final Lazy compactFormat = LazyFactory.create(CompactFormatFactory.INSTANCE);

    public static final Object requireField(Object field, String name) {
        name.getClass();
        if (field == null) {
            // The message names the field twice; for example, the name "year" gives "Can not
            // create a year from the given input: the field year is missing".
            throw new TimeParseException("Can not create a " + name + " from the given input: the field " + name + " is missing");
        }
        return field;
    }
    public static final FormatConfig emptyConfig = new FormatConfig(null, null, null, null, 15, null);

}
