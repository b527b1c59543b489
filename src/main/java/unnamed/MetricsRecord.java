/*
 * Metric record holding a name, three maps, a weight and a timestamp. The constructor copies each
 * map into a new HashMap, with null becoming empty, so later changes to the caller's maps do not
 * reach the record. The getters return the record's own maps, though, so changes made through them
 * do. equals compares all six fields, while hashCode leaves weight out.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MetricsRecord {
    public final String name;
    public final Map attributes;
    public final Map tags;
    public final Map extras;
    public final double weight;
    public final long timestamp;

    public MetricsRecord(String str, Map map, Map map2, Map map3, double d, long j) {
        this.name = str;
        this.weight = d;
        this.timestamp = j;
        // A shallow copy: the map is new, but the keys and values are shared with the caller's
        // map.
        if (map != null) {
            this.attributes = new HashMap(map);
        } else {
            this.attributes = new HashMap();
        }
        if (map2 != null) {
            this.tags = new HashMap(map2);
        } else {
            this.tags = new HashMap();
        }
        if (map3 != null) {
            this.extras = new HashMap(map3);
        } else {
            this.extras = new HashMap();
        }
    }

    public Map getTags() {
        return this.tags;
    }

    public String getName() {
        return this.name;
    }

    public Map getAttributes() {
        return this.attributes;
    }

    public double getWeight() {
        return this.weight;
    }

    public Map getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MetricsRecord)) {
            return false;
        }
        MetricsRecord metricsRecord = (MetricsRecord) obj;
        // Weights are compared with !=, so a NaN weight never equals anything, and 0.0 equals
        // -0.0.
        if (!this.name.equals(metricsRecord.name) || !this.attributes.equals(metricsRecord.attributes) || !this.tags.equals(metricsRecord.tags) || !this.extras.equals(metricsRecord.extras) || this.weight != metricsRecord.weight || this.timestamp != metricsRecord.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Weight is left out of the hash, so records differing only in weight share a hash but are
        // not equal, which hashing allows.
        return Objects.hash(this.name, this.attributes, this.tags, this.extras, this.timestamp);
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
