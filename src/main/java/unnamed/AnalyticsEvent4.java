/*
 * Collects the parts of a telemetry event through setters and flattens them into a HashMap with
 * toMap, keeping only the parts that are present. A nested part is added under its key only when
 * its own map is non-null and non-empty. The timestamp is stored as the text from
 * DateFormatter.format.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *  A telemetry event.
 */
public class AnalyticsEvent4 {

  public ApplicationDetails application;

  public void setApplication(ApplicationDetails application) {
    this.application = application;
  }

  public ElementOutOfRangeException device;

  public void setDevice(ElementOutOfRangeException device) {
    this.device = device;
  }

  public InterruptCommand environment;

  public void setEnvironment(InterruptCommand environment) {
    this.environment = environment;
  }

  public String eventType;

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  public Date timestamp;

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Builds a new map on each call, which is empty when every field is null. A missing or empty
   * section leaves its key absent rather than mapped to null.
   */
  public Map toMap() {
    Map map = new HashMap<>();
      if (application != null) {
          Map applicationMap = application.toMap();
          if (applicationMap != null && !applicationMap.isEmpty()) {
              map.put("application", applicationMap);
          }
      }

      if (device != null) {
          Map deviceMap = device.toMap();
          if (deviceMap != null && !deviceMap.isEmpty()) {
              map.put("device", deviceMap);
          }
      }

      if (environment != null) {
          Map environmentMap = environment.toMap();
          if (environmentMap != null && !environmentMap.isEmpty()) {
              map.put("environment", environmentMap);
          }
      }

      if (eventType != null) {
          map.put("eventType", eventType);
      }

      if (timestamp != null) {
          map.put("timestamp", DateFormatter.format(timestamp));
      }

    return map;
  }
}
