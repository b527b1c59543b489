/*
 * Value event for a click on an entity, identified by a required id and an optional type. Equality
 * and hashing both use the two fields.
 */
package unnamed;

public final class EntityClicked implements EntityEvent {
    public final String id;
    public final String type;

    public EntityClicked(String id, String type) {
        // getClass() rejects a null id with NullPointerException, while type may be null.
        id.getClass();
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntityClicked)) {
            return false;
        }
        EntityClicked entityEvent = (EntityClicked)obj;

        if (!(ObjectEquality.areEqual(this.id, entityEvent.id))) {
            return false;
        }
        if (!(ObjectEquality.areEqual(this.type, entityEvent.type))) {
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Combines the fields as id hash * 31 + type hash, using 0 for a null type, which is
        // consistent with equals. For example, a null type gives id.hashCode() * 31.
        int n = this.id.hashCode();
        String string = this.type;
        int n2 = string == null ? 0 : string.hashCode();
        return n * 31 + n2;
    }

    public String toString() {
        return "EntityClicked(id=" + this.id + ", type=" + this.type + ")";
    }
}
