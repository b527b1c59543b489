/*
 * Immutable holder for one PersonalizedData value. Equality, hashing and toString go through
 * static helpers that take the value directly. Two states are equal only when their data are equal
 * under ObjectEquality.areEqual, and the hash is the data's own hash.
 */
package unnamed;

public final class UpdateRecommendationState {

    public final PersonalizedData updatedPersonalizedData;

    public UpdateRecommendationState(PersonalizedData updatedPersonalizedData) {
        super();
        this.updatedPersonalizedData = updatedPersonalizedData;
    }

    public static final UpdateRecommendationState create(PersonalizedData updatedPersonalizedData) {
        return new UpdateRecommendationState(updatedPersonalizedData);
    }

    /**
     * Hands back its argument unchanged once the null check has passed.
     */
    public static PersonalizedData requireData(PersonalizedData updatedPersonalizedData) {
        // throws NullPointerException when null
        updatedPersonalizedData.getClass();
        return updatedPersonalizedData;
    }

    public static boolean equalsImpl(PersonalizedData updatedPersonalizedData, Object obj) {
        if (!(obj instanceof UpdateRecommendationState)) {
            return false;
        }
        // The other side's data is read through its getter and compared with
        // ObjectEquality.areEqual.
        if (!ObjectEquality.areEqual(updatedPersonalizedData, ((UpdateRecommendationState) obj).getUpdatedPersonalizedData())) {
            return false;
        }
        return true;
    }

    public static int hashCodeImpl(PersonalizedData updatedPersonalizedData) {
        // A null value makes this throw NullPointerException.
        return updatedPersonalizedData.hashCode();
    }

    public static String toStringImpl(PersonalizedData updatedPersonalizedData) {
        return "UpdateRecommendationState(updatedPersonalizedData=" + updatedPersonalizedData + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.updatedPersonalizedData, obj);
    }

    public final PersonalizedData getUpdatedPersonalizedData() {
        return this.updatedPersonalizedData;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.updatedPersonalizedData);
    }

    @Override
    public String toString() {
        return toStringImpl(this.updatedPersonalizedData);
    }
}
