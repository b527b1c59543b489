/*
 * Holds an immutable description of a device, its operating system and its locale. The constructor
 * rejects null for every field except numberOfDisplays, and each field has a plain getter. equals
 * and hashCode compare all eleven fields, so two instances built from the same values can stand
 * for each other as map keys or set members. toString prints every field.
 */
package unnamed;

public final class DeviceInfo5 {
    public final String architecture;
    public final String deviceBrand;
    public final String deviceBuildId;
    public final String deviceModel;
    public final String deviceName;
    public final DeviceType2 deviceType;
    public final LocaleInfo localeInfo;
    public final String osMajorVersion;
    public final String osName;
    public final String osVersion;
    /**
     * The only field allowed to be null; hashCode and toString both handle that case.
     */
    public final Integer numberOfDisplays;

    /**
     * Each getClass call throws NullPointerException on a null argument before any field is
     * assigned, so no instance is created with a missing required value.
     */
    public DeviceInfo5(String deviceName, String deviceBrand, String deviceModel, DeviceType2 deviceType, String deviceBuildId, String osName, String osMajorVersion, String osVersion, String architecture, Integer numberOfDisplays, LocaleInfo localeInfo) {
        deviceName.getClass();
        deviceBrand.getClass();
        deviceModel.getClass();
        deviceType.getClass();
        deviceBuildId.getClass();
        osName.getClass();
        osMajorVersion.getClass();
        osVersion.getClass();
        architecture.getClass();
        localeInfo.getClass();
        this.deviceName = deviceName;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.deviceBuildId = deviceBuildId;
        this.osName = osName;
        this.osMajorVersion = osMajorVersion;
        this.osVersion = osVersion;
        this.architecture = architecture;
        this.numberOfDisplays = numberOfDisplays;
        this.localeInfo = localeInfo;
    }

    public final String getArchitecture() {
        return this.architecture;
    }

    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    public final String getDeviceBuildId() {
        return this.deviceBuildId;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Returns true at once for the same reference. Otherwise fields are compared in constructor
     * order, and the first difference returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceInfo5)) {
                return false;
            }
            DeviceInfo5 deviceInfo = (DeviceInfo5) other;
            if (!ObjectEquality.equal(this.deviceName, deviceInfo.deviceName)) {
                return false;
            }
            if (!ObjectEquality.equal(this.deviceBrand, deviceInfo.deviceBrand)) {
                return false;
            }
            if (!ObjectEquality.equal(this.deviceModel, deviceInfo.deviceModel)) {
                return false;
            }
            // deviceType alone is compared with != rather than ObjectEquality.equal, so the two
            // values must be the same reference.
            if (this.deviceType != deviceInfo.deviceType) {
                return false;
            }
            if (!ObjectEquality.equal(this.deviceBuildId, deviceInfo.deviceBuildId)) {
                return false;
            }
            if (!ObjectEquality.equal(this.osName, deviceInfo.osName)) {
                return false;
            }
            if (!ObjectEquality.equal(this.osMajorVersion, deviceInfo.osMajorVersion)) {
                return false;
            }
            if (!ObjectEquality.equal(this.osVersion, deviceInfo.osVersion)) {
                return false;
            }
            if (!ObjectEquality.equal(this.architecture, deviceInfo.architecture)) {
                return false;
            }
            if (!ObjectEquality.equal(this.numberOfDisplays, deviceInfo.numberOfDisplays)) {
                return false;
            }
            if (!ObjectEquality.equal(this.localeInfo, deviceInfo.localeInfo)) {
                return false;
            }
        }
        return true;
    }

    public final DeviceType2 getDeviceType() {
        return this.deviceType;
    }

    public final LocaleInfo getLocaleInfo() {
        return this.localeInfo;
    }

    public final Integer getNumberOfDisplays() {
        return this.numberOfDisplays;
    }

    /**
     * Folds the fields in the same order as equals using the multiplier 31, with int overflow
     * wrapping silently. For two fields a and b the pattern gives a*31+b; each further field
     * multiplies the running total by 31 again before being added. A field added to equals must be
     * added here too, so that equal objects keep equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((this.deviceName.hashCode() * 31 + this.deviceBrand.hashCode()) * 31 + this.deviceModel.hashCode()) * 31 + this.deviceType.hashCode()) * 31 + this.deviceBuildId.hashCode())
                * 31 + this.osName.hashCode()) * 31 + this.osMajorVersion.hashCode()) * 31 + this.osVersion.hashCode()) * 31 + this.architecture.hashCode()) * 31;
        Integer displays = this.numberOfDisplays;
        // A null numberOfDisplays adds 0 instead of throwing.
        return (hashCode + (displays == null ? 0 : displays.hashCode())) * 31 + this.localeInfo.hashCode();
    }

    public final String getOsMajorVersion() {
        return this.osMajorVersion;
    }

    public final String getOsName() {
        return this.osName;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public String toString() {
        String deviceName = this.deviceName;
        String deviceBrand = this.deviceBrand;
        String deviceModel = this.deviceModel;
        DeviceType2 deviceType = this.deviceType;
        String deviceBuildId = this.deviceBuildId;
        String osName = this.osName;
        String osMajorVersion = this.osMajorVersion;
        String osVersion = this.osVersion;
        String architecture = this.architecture;
        Integer numberOfDisplays = this.numberOfDisplays;
        LocaleInfo localeInfo = this.localeInfo;
        // The text is labelled DeviceInfo rather than the class name, as in
        // DeviceInfo(deviceName=..., localeInfo=...).
        return "DeviceInfo(deviceName=" + deviceName + ", deviceBrand=" + deviceBrand + ", deviceModel=" + deviceModel + ", deviceType=" + deviceType
                + ", deviceBuildId=" + deviceBuildId + ", osName=" + osName + ", osMajorVersion=" + osMajorVersion + ", osVersion=" + osVersion
                + ", architecture=" + architecture + ", numberOfDisplays=" + numberOfDisplays + ", localeInfo=" + localeInfo + ")";
    }
}
