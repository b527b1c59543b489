/*
 * Abstract value type for one config result, holding an id, key, value, status and data. It is
 * built through a fluent Builder whose concrete form is ConfigResultValue.Builder, and Status2
 * marks the result as OK or BAD_CONFIG.
 */
package unnamed;

public abstract class ConfigResult {

    public enum Status2 {
        OK,
        BAD_CONFIG
    }

    public static Builder builder() {
        return new ConfigResultValue.Builder();
    }

    public abstract ResultData getData();

    public abstract String getId();

    public abstract String getKey();

    public abstract Status2 getStatus();

    public abstract String getValue();

    public static abstract class Builder {
        public abstract ConfigResult build();

        public abstract Builder setData(ResultData data);

        public abstract Builder setId(String str);

        public abstract Builder setKey(String str);

        public abstract Builder setStatus(Status2 status);

        public abstract Builder setValue(String str);
    }
}
