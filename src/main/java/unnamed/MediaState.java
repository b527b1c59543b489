/*
 * Holds media-tracking settings and identities, merged from shared-state payloads that are keyed
 * by owner name. onSharedStateChanged reads configuration, identity, analytics and assurance
 * payloads through ConfigReader, and overwrites only the fields whose new value is non-blank, so
 * partial updates keep earlier values. Updates in onSharedStateChanged and every getter
 * synchronize on the same lock object, so a getter never observes a payload half-applied.
 * parseVisitorIds turns raw map entries from the identity payload into VisitorID objects.
 */
package unnamed;

import com.adobe.marketing.mobile.VisitorID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaState {

    /**
     * Fixed at true, so isAvailable always returns true.
     */
    public final boolean available = true;
    /**
     * Starts as UNKNOWN until a configuration payload supplies a non-blank global.privacy.
     */
    public PrivacyStatus privacy = PrivacyStatus.UNKNOWN;
    public Integer locationHint;
    public String mid;
    public String blob;
    public String rsids;
    public String analyticsAid;
    public String analyticsVid;
    public String analyticsServer;
    public String trackingServer;
    public String collectionServer;
    public String experienceCloudOrg;
    public boolean debugLogging = false;
    /**
     * channel and playerName start as "unknown" and keep that value until non-blank ones arrive.
     */
    public String channel = "unknown";
    public String ovp;
    public String playerName = "unknown";
    public String appVersion;
    /**
     * Replaced as a whole, never appended to, whenever an identity payload carries visitoridslist.
     */
    public List<VisitorID> visitorIdsList = new ArrayList();
    public String integrationId;
    /**
     * The one monitor shared by onSharedStateChanged and each getter.
     */
    public final Object lock = new Object();

    public MediaState() {
    }

    /**
     * Merges one owner's payload. A null payload is ignored, and so are owners other than the four
     * matched below.
     */
    public void onSharedStateChanged(final String sharedStateOwner, final Map<String, Object> data) {
        synchronized(this.lock) {
            if (data == null) {
                return;
            }

            // Configuration payload: each string key updates its field only when the value is
            // non-blank, so a blank media.channel keeps the previous channel.
            if (sharedStateOwner.equals("com.adobe.module.configuration")) {
                final String valueString = ConfigReader.getString(data, "global.privacy", (String)null);
                if (this.isNotBlank(valueString)) {
                    this.privacy = PrivacyStatus.fromString(valueString);
                }

                final String orgValue = ConfigReader.getString(data, "experienceCloud.org", (String)null);
                if (this.isNotBlank(orgValue)) {
                    this.experienceCloudOrg = orgValue;
                }

                final String rsidValue = ConfigReader.getString(data, "analytics.rsids", (String)null);
                if (this.isNotBlank(rsidValue)) {
                    this.rsids = rsidValue;
                }

                final String analyticServerValue = ConfigReader.getString(data, "analytics.server", (String)null);
                if (this.isNotBlank(analyticServerValue)) {
                    this.analyticsServer = analyticServerValue;
                }

                final String trackingServerValue = ConfigReader.getString(data, "media.trackingServer", (String)null);
                if (this.isNotBlank(trackingServerValue)) {
                    this.trackingServer = trackingServerValue;
                }

                final String collectionServerValue = ConfigReader.getString(data, "media.collectionServer", (String)null);
                if (this.isNotBlank(collectionServerValue)) {
                    this.collectionServer = collectionServerValue;
                }

                // This checks the merged field rather than this payload alone, so a server
                // received in an earlier payload prevents the error.
                if (!this.isNotBlank(this.collectionServer)) {
                    Logger4.error("Media", "MediaState", "Configuration for media extension received without Collection API server. Configure the media extension in your launch property to provide a Collection API server. Refer to documentation for more information.");
                }

                final String channelValue = ConfigReader.getString(data, "media.channel", (String)null);
                if (this.isNotBlank(channelValue)) {
                    this.channel = channelValue;
                }

                final String ovpValue = ConfigReader.getString(data, "media.ovp", (String)null);
                if (this.isNotBlank(ovpValue)) {
                    this.ovp = ovpValue;
                }

                final String playerNameValue = ConfigReader.getString(data, "media.playerName", (String)null);
                if (this.isNotBlank(playerNameValue)) {
                    this.playerName = playerNameValue;
                }

                final String appVersionValue = ConfigReader.getString(data, "media.appVersion", (String)null);
                if (this.isNotBlank(appVersionValue)) {
                    this.appVersion = appVersionValue;
                }

                // Unlike the string fields, debugLogging is set by every configuration payload,
                // and falls back to false when the key is absent.
                this.debugLogging = ConfigReader.getBoolean(data, "media.debugLogging", false);
            } else if (sharedStateOwner.equals("com.adobe.module.identity")) {
                final String midValue = ConfigReader.getString(data, "mid", (String)null);
                if (this.isNotBlank(midValue)) {
                    this.mid = midValue;
                }

                // A non-numeric hint such as "abc" is logged and the previous locationHint kept,
                // while "9" becomes 9.
                final String locationHintValue = ConfigReader.getString(data, "locationhint", (String)null);
                if (this.isNotBlank(locationHintValue)) {
                    try {
                        this.locationHint = Integer.parseInt(locationHintValue);
                    } catch (NumberFormatException ex) {
                        Logger4.debug("Media", "MediaState", "notifyMobileStateChanges - Invalid value:(%s) passed, not updating locHint", locationHintValue);
                    }
                }

                final String blobValue = ConfigReader.getString(data, "blob", (String)null);
                if (this.isNotBlank(blobValue)) {
                    this.blob = blobValue;
                }

                // A present list replaces the stored one outright, so an empty list leaves the
                // stored list empty.
                final List<Object> validList = ConfigReader.getList(Object.class, data, "visitoridslist", (List)null);
                if (validList != null) {
                    this.visitorIdsList = parseVisitorIds(validList);
                }
            } else if (sharedStateOwner.equals("com.adobe.module.analytics")) {
                final String aidValue = ConfigReader.getString(data, "aid", (String)null);
                if (this.isNotBlank(aidValue)) {
                    this.analyticsAid = aidValue;
                }

                final String vidValue = ConfigReader.getString(data, "vid", (String)null);
                if (this.isNotBlank(vidValue)) {
                    this.analyticsVid = vidValue;
                }
            } else if (sharedStateOwner.equals("com.adobe.assurance")) {
                String integrationId = ConfigReader.getString(data, "integrationid", (String)null);
                if (this.isNotBlank(integrationId)) {
                    this.integrationId = integrationId;
                }
            }
        }
    }

    /**
     * Whitespace counts as blank: "  " gives false, while " a " gives true.
     */
    public final boolean isNotBlank(final String string) {
        return string != null && !string.trim().isEmpty();
    }

    /**
     * Each element is cast to Map, and null elements are skipped. A missing ID, ID_ORIGIN or
     * ID_TYPE becomes the string "null" through String.valueOf. STATE must parse as an int, or
     * NumberFormatException propagates to the caller. Example: {ID: x, ID_ORIGIN: o, ID_TYPE: t,
     * STATE: 1} gives VisitorID(o, t, x, fromInteger(1)).
     */
    public static List<VisitorID> parseVisitorIds(List<Object> incomingVisitorIdsList) {
        final List<VisitorID> parsedVisitorIdList = new ArrayList();
        for(final Object visitorIdAsObject : incomingVisitorIdsList) {
            Map<String, Object> visitorId = (Map)visitorIdAsObject;
            if (visitorId != null) {
                String ID = String.valueOf(visitorId.get("ID"));
                String ID_ORIGIN = String.valueOf(visitorId.get("ID_ORIGIN"));
                String ID_TYPE = String.valueOf(visitorId.get("ID_TYPE"));
                int STATE = Integer.parseInt(String.valueOf(visitorId.get("STATE")));
                VisitorID adobeVisitor = new VisitorID(ID_ORIGIN, ID_TYPE, ID, VisitorID.AuthenticationState.fromInteger(STATE));
                parsedVisitorIdList.add(adobeVisitor);
            }
        }

        return parsedVisitorIdList;
    }

    /**
     * Each getter takes the same lock as onSharedStateChanged, so it returns the value as of a
     * complete update.
     */
    public boolean isAvailable() {
        synchronized(this.lock) {
            return this.available;
        }
    }

    public PrivacyStatus getPrivacy() {
        synchronized(this.lock) {
            return this.privacy;
        }
    }

    public String getAnalyticsAid() {
        synchronized(this.lock) {
            return this.analyticsAid;
        }
    }

    public String getAnalyticsServer() {
        synchronized(this.lock) {
            return this.analyticsServer;
        }
    }

    public String getRsids() {
        synchronized(this.lock) {
            return this.rsids;
        }
    }

    public Integer getLocationHint() {
        synchronized(this.lock) {
            return this.locationHint;
        }
    }

    public String getMid() {
        synchronized(this.lock) {
            return this.mid;
        }
    }

    public String getVid() {
        synchronized(this.lock) {
            return this.analyticsVid;
        }
    }

    public String getCollectionServer() {
        synchronized(this.lock) {
            return this.collectionServer;
        }
    }

    public String getExperienceCloudOrg() {
        synchronized(this.lock) {
            return this.experienceCloudOrg;
        }
    }

    public String getChannel() {
        synchronized(this.lock) {
            return this.channel;
        }
    }

    public String getPlayerName() {
        synchronized(this.lock) {
            return this.playerName;
        }
    }

    public String getAppVersion() {
        synchronized(this.lock) {
            return this.appVersion;
        }
    }

    public List<VisitorID> getVisitorIds() {
        synchronized(this.lock) {
            return this.visitorIdsList;
        }
    }

    public String getIntegrationId() {
        synchronized(this.lock) {
            return this.integrationId;
        }
    }
}
