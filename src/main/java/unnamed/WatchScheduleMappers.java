/*
 * Converts a watch schedule response into a Schedule. Each key's list of MediaScheduleSlot becomes
 * a list of ScheduleSlot, keys keep the response map's iteration order through LinkedHashMap, and
 * keys whose list is empty are dropped. toSchedule simply delegates to toScheduleMap.
 */
package unnamed;

import com.evtetec.api.unison.watchschedule.WatchScheduleResponse;
import com.evtetec.media.datasource.cfa.model.MediaScheduleSlot;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class WatchScheduleMappers {
   public static final Schedule toSchedule(WatchScheduleResponse response) {
      return toScheduleMap(response);
   }

   /**
    * Null start, end or title become empty strings, so a slot with only a title still maps.
    */
   public static final ScheduleSlot toSlot(MediaScheduleSlot slot) {
      String start = slot.getStart();
      String end = slot.getEnd();
      String title = slot.getTitle();
      return new ScheduleSlot(start == null ? "" : start, end == null ? "" : end, title != null ? title : "");
   }

   public static final Schedule toScheduleMap(WatchScheduleResponse response) {
      Map schedules = response.getSchedules();
      Map slotsByKey = new LinkedHashMap<>(MapUtils.mapCapacity(schedules.size()));
      for (Map.Entry entry : (Set<Map.Entry>) schedules.entrySet()) {
         Object key = entry.getKey();
         Iterable slots = (Iterable) (List) entry.getValue();
         Collection mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(slots, 10));
         for (MediaScheduleSlot slot : (Iterable<MediaScheduleSlot>) slots) {
            mapped.add(toSlot(slot));
         }
         slotsByKey.put(key, mapped);
      }

      // Keep only the entries that have at least one slot
      AbstractMap nonEmpty = new LinkedHashMap<>();
      // E.g. {mon: [a, b], tue: []} yields only mon with its two mapped slots. The empty list is
      // mapped first and filtered out here.
      for (Map.Entry entry : (Set<Map.Entry>) slotsByKey.entrySet()) {
         if (!((Collection) (List) entry.getValue()).isEmpty()) {
            nonEmpty.put(entry.getKey(), entry.getValue());
         }
      }

      return new Schedule(nonEmpty);
   }
}
