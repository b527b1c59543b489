/*
 * Immutable pairing of a location string with a Status2 outcome: both public fields are final, set
 * once in the constructor, and the getters return them unchanged.
 */
package unnamed;

public class ImportResult {
    public enum Status2 {
        INVALID_SOURCE,
        ZIP_EXTRACTION_FAILED,
        CANNOT_CREATE_TEMP_DIR,
        CANNOT_STORE_IN_TEMP_DIR,
        NOT_MODIFIED,
        NO_DATA,
        SUCCESS
    }

    public final String location;
    public final Status2 status;

    public ImportResult(String location, Status2 status) {
        this.location = location;
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public Status2 getStatus() {
        return status;
    }
}
