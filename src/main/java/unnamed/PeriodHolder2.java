/*
 * Tracks one media period by window index, an event position that stays -1 until known, and an
 * optional indexed position. It answers whether a window and position pair is this period or comes
 * after it. maybeUpdateEventPosition fills the event position late. updateWindowIndex remaps the
 * window when the timeline is replaced and reports whether the period survives.
 */
package unnamed;

public final class PeriodHolder2 {
   public final Timeline2 timeline;
   public final String periodId;
   public int windowIndex;
   /**
    * -1 means unknown. While it is -1, hasPassedTo returns false for any non-null position.
    */
   public long eventPositionUs;
   /**
    * Set by the constructor only for a position that has an index; otherwise it is null.
    */
   public PlaybackPosition mediaPeriodId;
   public boolean prepared;
   public boolean ended;

   public PeriodHolder2(Timeline2 timeline, String periodId, int windowIndex, PlaybackPosition position) {
      this.timeline = timeline;
      this.periodId = periodId;
      this.windowIndex = windowIndex;
      long eventPosition;
      if (position == null) {
         eventPosition = -1L;
      } else {
         eventPosition = position.timestamp;
      }

      this.eventPositionUs = eventPosition;
      if (position != null && position.hasIndex()) {
         this.mediaPeriodId = position;
      }

   }

   public static int getWindowIndex(PeriodHolder2 holder) {
      return holder.windowIndex;
   }

   public static long getEventPositionUs(PeriodHolder2 holder) {
      return holder.eventPositionUs;
   }

   public static PlaybackPosition getMediaPeriodId(PeriodHolder2 holder) {
      return holder.mediaPeriodId;
   }

   public static String getPeriodId(PeriodHolder2 holder) {
      return holder.periodId;
   }

   public static void markEnded(PeriodHolder2 holder, boolean flag) {
      holder.ended = true;
   }

   public static void markPrepared(PeriodHolder2 holder, boolean flag) {
      holder.prepared = true;
   }

   public static boolean isEnded(PeriodHolder2 holder) {
      return holder.ended;
   }

   public static boolean isPrepared(PeriodHolder2 holder) {
      return holder.prepared;
   }

   /**
    * Fills the event position at most once. It needs the value still at -1, the same window, and a
    * timestamp at least the timeline's minimum position. For example, with a minimum of 0, a
    * timestamp of 500 is stored and later calls change nothing.
    */
   public final void maybeUpdateEventPosition(int windowIndex, PlaybackPosition position) {
      if (this.eventPositionUs == -1L && windowIndex == this.windowIndex && position != null) {
         long timestamp = position.timestamp;
         if (timestamp >= Timeline2.getMinPosition(this.timeline)) {
            this.eventPositionUs = timestamp;
         }
      }

   }

   public final boolean matchesMediaPeriod(int windowIndex, PlaybackPosition position) {
      boolean matches = false;
      if (position == null) {
         if (windowIndex == this.windowIndex) {
            matches = true;
         }

         return matches;
      } else {
         PlaybackPosition current = this.mediaPeriodId;
         // With no stored indexed position, only an unindexed position whose timestamp equals the
         // event position matches. Otherwise timestamp, index and offset must all be equal.
         if (current == null) {
            if (!position.hasIndex()) {
               boolean sameTimestamp;
               if (position.timestamp == this.eventPositionUs) {
                  sameTimestamp = true;
               } else {
                  sameTimestamp = false;
               }

               matches = sameTimestamp;
            }

            return matches;
         } else {
            boolean samePeriod = matches;
            if (position.timestamp == current.timestamp) {
               if (position.index == current.index) {
                  if (position.offset == current.offset) {
                     samePeriod = true;
                  }
               }
            }

            return samePeriod;
         }
      }
   }

   public final boolean hasPassedTo(KeyDescriptor descriptor) {
      PlaybackPosition position = descriptor.position;
      // A descriptor without a position counts as passed exactly when its window index differs
      // from this one.
      if (position == null) {
         byte differs = 1;
         if (this.windowIndex == descriptor.windowIndex) {
            differs = 0;
         }

         boolean result;
         if (differs != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         if (this.eventPositionUs == -1L) {
            return false;
         } else if (position.timestamp > this.eventPositionUs) {
            return true;
         } else if (this.mediaPeriodId == null) {
            return false;
         } else {
            TaskHandle timeline = descriptor.timeline;
            // Both period indices are looked up in the descriptor's timeline by their value
            // fields.
            int eventPeriodIndex = timeline.getIndexOfPeriod(descriptor.position.value);
            int currentPeriodIndex = timeline.getIndexOfPeriod(this.mediaPeriodId.value);
            PlaybackPosition eventPosition = descriptor.position;
            if (eventPosition.timestamp < this.mediaPeriodId.timestamp || eventPeriodIndex < currentPeriodIndex) {
               return false;
            } else if (eventPeriodIndex > currentPeriodIndex) {
               return true;
            } else if (eventPosition.hasIndex()) {
               eventPosition = descriptor.position;
               int eventIndex = eventPosition.index;
               if (eventIndex > this.mediaPeriodId.index) {
                  return true;
               } else if (eventIndex < this.mediaPeriodId.index) {
                  return false;
               } else {
                  int eventOffset = eventPosition.offset;
                  int currentOffset = this.mediaPeriodId.offset;
                  if (eventOffset > currentOffset) {
                     return true;
                  } else {
                     return false;
                  }
               }
            } else {
               // An unindexed event returns false only when its sequence is set and at most the
               // stored index. For example, with stored index 5, sequence 4 gives false and
               // sequence -1 gives true.
               int eventSequence = eventPosition.sequence;
               int currentIndex = this.mediaPeriodId.index;
               if (eventSequence != -1 && eventSequence <= currentIndex) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   public final boolean updateWindowIndex(TaskHandle oldTimeline, TaskHandle newTimeline) {
      int newWindowIndex = this.windowIndex;
      resolve: {
         // An index valid in the old timeline is remapped through its window's periods. An index
         // already past the old window count is kept only if the new timeline has more windows
         // than that index.
         if (newWindowIndex < oldTimeline.getWindowCount()) {
            oldTimeline.getWindow(newWindowIndex, Timeline2.getWindowHolder(this.timeline), 0L);

            // Looks up the first period of the old window that still exists in the new timeline.
            for(int periodIndex = Timeline2.getWindowHolder(this.timeline).firstPeriodIndex; periodIndex <= Timeline2.getWindowHolder(this.timeline).lastPeriodIndex; ++periodIndex) {
               int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
               if (newPeriodIndex != -1) {
                  // The first surviving period decides the new window index. The timeline field's
                  // window and period holders serve as scratch objects here.
                  newWindowIndex = newTimeline.getPeriod(newPeriodIndex, Timeline2.getPeriodHolder(this.timeline), false).windowIndex;
                  break resolve;
               }
            }

            // No period of the old window exists in the new timeline, so the window counts as
            // gone.
            newWindowIndex = -1;
         } else if (newWindowIndex >= newTimeline.getWindowCount()) {
            newWindowIndex = -1;
         }
      }

      this.windowIndex = newWindowIndex;
      // With a valid window, the stored indexed position's period, if there is one, must also
      // exist in the new timeline.
      if (newWindowIndex == -1) {
         return false;
      } else {
         PlaybackPosition position = this.mediaPeriodId;
         if (position != null) {
            int periodIndex = newTimeline.getIndexOfPeriod(position.value);
            if (periodIndex != -1) {
               return true;
            } else {
               return false;
            }
         } else {
            return true;
         }
      }
   }
}
