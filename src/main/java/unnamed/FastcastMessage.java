/*
 * Parcelable value types for live-update messages. Fastcast carries a topic. FastcastUpdate
 * carries a topic, hint strings and a refresh URL. ComponentFastcastUpdate pairs a component id
 * with one FastcastUpdate. Each constructor throws on a null field, equals compares every field,
 * and writeToParcel writes fields in the same order its Creator reads them, so the two must change
 * together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public interface FastcastMessage extends Parcelable {

    /**
     * A value type whose identity is the pair of component id and nested update.
     */
    final class ComponentFastcastUpdate implements FastcastMessage {

        public final String getComponentId() {
            return this.componentId;
        }

        public final FastcastUpdate getUpdates() {
            return this.updates;
        }

        /**
         * Returns 0 because none of the parcelled fields needs special handling such as a file
         * descriptor.
         */
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ComponentFastcastUpdate)) {
                return false;
            }
            ComponentFastcastUpdate other = (ComponentFastcastUpdate) o;

            if (!ObjectEquality.areEqual(this.componentId, other.componentId)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.updates, other.updates)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes componentId.hashCode() × 31 + updates.hashCode() from the same two fields
            // equals compares, so equal objects hash alike.
            return this.updates.hashCode() + (this.componentId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "ComponentFastcastUpdate(componentId=" + this.componentId + ", updates=" + this.updates + ")";
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.getClass();

            out.writeString(this.componentId);
            // The nested update writes its fields inline with no marker. The parcel therefore
            // holds componentId, topic, hints, refreshUrl in that order, and the reader must call
            // FastcastUpdate.CREATOR right after reading the id.
            this.updates.writeToParcel(out, flags);
        }

        public final String componentId;

        public final FastcastUpdate updates;

        public static final Parcelable.Creator<ComponentFastcastUpdate> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator {

            @Override
            public final ComponentFastcastUpdate createFromParcel(Parcel parcel) {
                parcel.getClass();
                // Java evaluates arguments left to right, so the component id is read before the
                // nested update's fields, matching the write order. A null string read back makes
                // the constructor throw.
                return new ComponentFastcastUpdate(parcel.readString(), FastcastUpdate.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final ComponentFastcastUpdate[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator requires.
                return new ComponentFastcastUpdate[size];
            }
        }

        public ComponentFastcastUpdate(String componentId, FastcastUpdate updates) {
            // Each getClass call is a null check that throws NullPointerException before any field
            // is set.
            componentId.getClass();
            updates.getClass();
            this.componentId = componentId;
            this.updates = updates;
        }
    }

    /**
     * The topic is the only field, so equality and the hash are the topic's alone.
     */
    final class Fastcast implements FastcastMessage {

        public final String getTopic() {
            return this.topic;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Fastcast)) {
                return false;
            }
            Fastcast other = (Fastcast) o;

            if (!ObjectEquality.areEqual(this.topic, other.topic)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Gives the same hash as the topic string, matching equals.
            return this.topic.hashCode();
        }

        @Override
        public final String toString() {
            return "Fastcast(topic=" + this.topic + ")";
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.getClass();

            out.writeString(this.topic);
        }

        public final String topic;

        public static final Parcelable.Creator<Fastcast> CREATOR = new Fastcast.Creator();

        public static final class Creator implements Parcelable.Creator {

            @Override
            public final Fastcast createFromParcel(Parcel parcel) {
                parcel.getClass();
                return new Fastcast(parcel.readString());
            }

            @Override
            public final Fastcast[] newArray(int size) {
                return new Fastcast[size];
            }
        }

        public Fastcast(String topic) {
            topic.getClass();
            this.topic = topic;
        }
    }

    final class FastcastUpdate implements FastcastMessage {

        public final List getHints() {
            return this.hints;
        }

        public final String getRefreshUrl() {
            return this.refreshUrl;
        }

        public final String getTopic() {
            return this.topic;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FastcastUpdate)) {
                return false;
            }
            FastcastUpdate other = (FastcastUpdate) o;

            if (!ObjectEquality.areEqual(this.topic, other.topic)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.hints, other.hints)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.refreshUrl, other.refreshUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes (topic.hashCode() × 31 + hints.hashCode()) × 31 + refreshUrl.hashCode(),
            // using the same three fields equals compares.
            return this.refreshUrl.hashCode() + ((this.hints.hashCode() + (this.topic.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            String topic = this.topic;
            List hints = this.hints;
            String refreshUrl = this.refreshUrl;

            StringBuilder sb = new StringBuilder();
            sb.append("FastcastUpdate(topic=");
            sb.append(topic);
            sb.append(", hints=");
            sb.append(hints);
            sb.append(", refreshUrl=");
            sb.append(refreshUrl);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.getClass();

            out.writeString(this.topic);
            // Hints are written as a string list and read back with createStringArrayList, so a
            // round trip always yields an ArrayList. List.equals compares elements, so equality
            // still holds after unparcelling.
            out.writeStringList(this.hints);
            out.writeString(this.refreshUrl);
        }

        public final String topic;
        public final List hints;
        public final String refreshUrl;

        public static final Parcelable.Creator<FastcastUpdate> CREATOR = new FastcastUpdate.Creator();

        public static final class Creator implements Parcelable.Creator {

            @Override
            public final FastcastUpdate createFromParcel(Parcel parcel) {
                parcel.getClass();
                // Reads topic, hints and refreshUrl in the order writeToParcel wrote them.
                return new FastcastUpdate(parcel.readString(), parcel.createStringArrayList(), parcel.readString());
            }

            @Override
            public final FastcastUpdate[] newArray(int size) {
                return new FastcastUpdate[size];
            }
        }

        public FastcastUpdate(String topic, List hints, String refreshUrl) {
            topic.getClass();
            hints.getClass();
            refreshUrl.getClass();
            this.topic = topic;
            this.hints = hints;
            this.refreshUrl = refreshUrl;
        }
    }

}
