/*
 * Each check returns at once for the default EmptyMarker instance. Otherwise it only calls
 * getLocation on the locatable and discards the result; the string and config arguments play no
 * part.
 */
package unnamed;

public abstract class LocationChecks {

    public static final void reportLocation(EmptyMarker marker, Locatable locatable,
                                            String protocol, String path) {
        if (marker == EmptyMarker.Default.INSTANCE) {
            return;
        }
        locatable.getLocation();
    }

    public static final void reportFromRequest(EmptyMarker marker, Locatable locatable, RequestKey request, NameSegment part) {
        // Scope and part are turned into strings before delegating, so those conversions run even
        // when the marker is the default.
        reportLocation(marker, locatable, request.getScope().asString(), part.asString());
    }

    public static final void checkLocation(EmptyMarker marker, Locatable locatable,
                                           MediaConfig media, NameSegment part) {
        if (marker == EmptyMarker.Default.INSTANCE) {
            return;
        }
        locatable.getLocation();
    }

}
