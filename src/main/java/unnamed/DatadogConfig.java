/*
 * Immutable value that holds an Android Application together with a client token, environment,
 * platform, app variant, install id, session id, swid, consent status, optional rumApplicationId
 * and service name. The constructor rejects nulls, equals and hashCode cover all eleven fields,
 * and toString prints them in declaration order.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class DatadogConfig {
    public final Application application;
    public final String clientToken;
    public final String environmentName;
    public final String platform;
    public final String appVariantName;
    public final String installId;
    public final String sessionId;
    public final String swid;
    public final ConsentStatus consentStatus;
    public final String rumApplicationId;
    public final String serviceName;

    /**
     * Every argument except rumApplicationId is checked through getClass, which throws
     * NullPointerException before any field is assigned; rumApplicationId is the only field that
     * may hold null.
     */
    public DatadogConfig(Application application, String clientToken, String environmentName, String platform, String appVariantName, String installId, String sessionId, String swid, ConsentStatus consentStatus, String rumApplicationId, String serviceName) {
        application.getClass();
        clientToken.getClass();
        environmentName.getClass();
        platform.getClass();
        appVariantName.getClass();
        installId.getClass();
        sessionId.getClass();
        swid.getClass();
        consentStatus.getClass();
        serviceName.getClass();
        this.application = application;
        this.clientToken = clientToken;
        this.environmentName = environmentName;
        this.platform = platform;
        this.appVariantName = appVariantName;
        this.installId = installId;
        this.sessionId = sessionId;
        this.swid = swid;
        this.consentStatus = consentStatus;
        this.rumApplicationId = rumApplicationId;
        this.serviceName = serviceName;
    }

    public final String getAppVariantName() {
        return this.appVariantName;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    public final ConsentStatus getConsentStatus() {
        return this.consentStatus;
    }

    public final String getEnvironmentName() {
        return this.environmentName;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getRumApplicationId() {
        return this.rumApplicationId;
    }

    public final String getInstallId() {
        return this.installId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getSwid() {
        return this.swid;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true; null, or any object that is not a
        // DatadogConfig, gives false.
        if (this == other) return true;
        if (!(other instanceof DatadogConfig)) return false;
        var that = (DatadogConfig) other;
        if (!Objects.equals(this.application, that.application)) return false;
        if (!Objects.equals(this.clientToken, that.clientToken)) return false;
        if (!Objects.equals(this.environmentName, that.environmentName)) return false;
        if (!Objects.equals(this.platform, that.platform)) return false;
        if (!Objects.equals(this.appVariantName, that.appVariantName)) return false;
        if (!Objects.equals(this.installId, that.installId)) return false;
        if (!Objects.equals(this.sessionId, that.sessionId)) return false;
        if (!Objects.equals(this.swid, that.swid)) return false;
        // consentStatus is compared by reference rather than with equals, so both configs must
        // hold the same ConsentStatus instance.
        if (this.consentStatus != that.consentStatus) return false;
        if (!Objects.equals(this.rumApplicationId, that.rumApplicationId)) return false;
        if (!Objects.equals(this.serviceName, that.serviceName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the application's hash, then for each later field multiplies the running
        // value by 31 and adds that field's hash, so field order matters and int overflow simply
        // wraps; for example, a running 2 and a next hash of 5 give 31*2+5=67. Calling hashCode on
        // the fields directly relies on the constructor's null checks.
        int result = application.hashCode();
        result = 31 * result + clientToken.hashCode();
        result = 31 * result + environmentName.hashCode();
        result = 31 * result + platform.hashCode();
        result = 31 * result + appVariantName.hashCode();
        result = 31 * result + installId.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + swid.hashCode();
        result = 31 * result + consentStatus.hashCode();
        // The one nullable field adds 0 when absent, so hashing does not throw on it.
        result = 31 * result + (rumApplicationId == null ? 0 : rumApplicationId.hashCode());
        result = 31 * result + serviceName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is not the class name, which matters when matching this text in logs.
        return "DatadogSdkConfiguration(" +
                "application=" + application + ", " +
                "clientToken=" + clientToken + ", " +
                "environmentName=" + environmentName + ", " +
                "platform=" + platform + ", " +
                "appVariantName=" + appVariantName + ", " +
                "installId=" + installId + ", " +
                "sessionId=" + sessionId + ", " +
                "swid=" + swid + ", " +
                "consentStatus=" + consentStatus + ", " +
                "rumApplicationId=" + rumApplicationId + ", " +
                "serviceName=" + serviceName + ")";
    }
}
