/*
 * Fluent builder for content events that stores pzncon-prefixed string properties through the
 * inherited putString, with every setter returning this for chaining. The event-name and
 * custom-name overrides check the value with ValueValidator.isValid first; on failure they log an
 * error and return without delegating, so the earlier value stays.
 */
package unnamed;

import com.evtetec.data.analytics.util.VisionUtils;

public final class ContentEventBuilder extends PropertyBag {

    public ContentEventBuilder() {

        // One chained assignment gives the group and the inherited prefix field the same value.
        this.eventGroup = eventPrefix = "pzncon";


    }

    @Override
    public ContentEventBuilder setEventName(String str) {
        if (!ValueValidator.isValid(str)) {
            VisionUtils.logError("Attempted to store invalid String value (null) as eventName");
            return this;
        }
        return (ContentEventBuilder) super.setEventName(str);
    }

    public final ContentEventBuilder contentTitle(String str) {
        putString("pzncon_content_title", str);
        return this;
    }

    public final ContentEventBuilder event(String ev) {
        putString("pzncon_event", ev);
        return this;
    }

    public final ContentEventBuilder presentationType(String ev) {
        putString("pzncon_presentation_type", ev);
        return this;
    }

    @Override
    public  ContentEventBuilder putParam(String key, String value) {
        // A null key fails with NullPointerException, while the value is handed to putString
        // unchecked.
        key.getClass();
        putString(key, value);
        return this;
    }

    public final ContentEventBuilder contentId(String id) {
        putString("pzncon_content_id", id);
        return this;
    }

    @Override
    public ContentEventBuilder setCustomName( String str) {
        if (!ValueValidator.isValid(str)) {
            VisionUtils.logError("Attempted to store invalid String value (null) as customName");
            return this;
        }
        return (ContentEventBuilder) super.setCustomName(str);
    }
}
