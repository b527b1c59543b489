/*
 * Message for one media playback event: scalar timings, enum wire numbers, a metadata submessage
 * and a list of item enum numbers. Each setter stores its value and sets its own bit in bitField,
 * so a field that was set can be told apart from one left at its default. The static apply methods
 * simply forward to the setters. dispatch serves the message runtime's requests for schema info,
 * new instances, builders, the shared default instance and a lazily built parser. The static
 * initializer creates and registers the default instance when the class loads.
 */
package unnamed;

public final class MediaEvent2 extends GeneratedMessage3 implements MessageContract {
   public static final int TAG_1 = 1;
   public static final int TAG_2 = 2;
   public static final int TAG_3 = 3;
   public static final int TAG_4 = 4;
   public static final int TAG_5 = 5;
   public static final int TAG_6 = 6;
   public static final int TAG_7 = 7;
   public static final int TAG_8 = 8;
   public static final int TAG_9 = 9;
   public static final int TAG_10 = 10;
   public static final int TAG_11 = 11;
   public static final int TAG_12 = 12;
   public static final int TAG_13 = 13;
   /**
    * Presence bits: 1 timestamp, 2 status, 4 position, 8 buffered, 16 metadata, 32 type, 64 state,
    * 128 reason, 256 index, 512 error code, 1024 source, 2048 duration. Example: after setIndex
    * and setSource alone it equals 1280.
    */
   private int bitField;
   private long timestampMs;
   /**
    * Enum fields hold wire numbers; getStatus maps this one back to BooleanEnum.
    */
   private int status;
   private int type;
   private int state;
   private int reason;
   private int index;
   private int source;
   private long durationMs;
   private int errorCode;
   private Dimensions3 metadata;
   /**
    * Starts as the shared empty int list and is swapped for a mutable copy on the first add.
    */
   private IntList items;
   private long positionMs;
   private long bufferedMs;
   private static final MediaEvent2 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private static final ListConverter EMPTY_SCHEMA;

   public MediaEvent2() {
      super();
      this.items = GeneratedMessage3.emptyIntList();
   }

   public static EventBuilder4 newBuilder() {
      return (EventBuilder4)DEFAULT_INSTANCE.createBuilder();
   }

   public static MediaEvent2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MediaEvent2 parseFrom(byte[] bytes) {
      return (MediaEvent2) GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static void applyBufferedMs(MediaEvent2 event, long value) {
      event.setBufferedMs(value);
   }

   public final void setBufferedMs(long value) {
      this.bitField |= 8;
      this.bufferedMs = value;
   }

   public static void applyDurationMs(MediaEvent2 event, long value) {
      event.setDurationMs(value);
   }

   public final void setDurationMs(long value) {
      this.bitField |= 2048;
      this.durationMs = value;
   }

   public static void applyErrorCode(MediaEvent2 event, BooleanEnum value) {
      event.setErrorCode(value);
   }

   public final void setErrorCode(BooleanEnum value) {
      this.errorCode = value.getNumber();
      this.bitField |= 512;
   }

   public static void applyIndex(MediaEvent2 event, int value) {
      event.setIndex(value);
   }

   public final void setIndex(int value) {
      this.bitField |= 256;
      this.index = value;
   }

   public static void applyMetadata(MediaEvent2 event, Dimensions3 value) {
      event.setMetadata(value);
   }

   public final void setMetadata(Dimensions3 value) {
      // Throws on null through getClass before anything is stored, so a failed call leaves the
      // value and its presence bit unchanged.
      value.getClass();
      this.metadata = value;
      this.bitField |= 16;
   }

   public static void applyPositionMs(MediaEvent2 event, long value) {
      event.setPositionMs(value);
   }

   public final void setPositionMs(long value) {
      this.bitField |= 4;
      this.positionMs = value;
   }

   public static void applyReason(MediaEvent2 event, BooleanEnum value) {
      event.setReason(value);
   }

   public final void setReason(BooleanEnum value) {
      this.reason = value.getNumber();
      this.bitField |= 128;
   }

   public static void applySource(MediaEvent2 event, SourceType value) {
      event.setSource(value);
   }

   public final void setSource(SourceType value) {
      this.source = value.getNumber();
      this.bitField |= 1024;
   }

   public static void applyState(MediaEvent2 event, BooleanEnum value) {
      event.setState(value);
   }

   public final void setState(BooleanEnum value) {
      this.state = value.getNumber();
      this.bitField |= 64;
   }

   public static void applyStatus(MediaEvent2 event, BooleanEnum value) {
      event.setStatus(value);
   }

   public final void setStatus(BooleanEnum value) {
      this.status = value.getNumber();
      this.bitField |= 2;
   }

   public static void applyTimestamp(MediaEvent2 event, long value) {
      event.setTimestamp(value);
   }

   public final void setTimestamp(long value) {
      this.bitField |= 1;
      this.timestampMs = value;
   }

   public static void applyType(MediaEvent2 event, BooleanEnum value) {
      event.setType(value);
   }

   public final void setType(BooleanEnum value) {
      this.type = value.getNumber();
      this.bitField |= 32;
   }

   public static void addAllItems(MediaEvent2 event, Iterable values) {
      event.addAllItemsInternal(values);
   }

   public final void addAllItemsInternal(Iterable values) {
      // Must run before adding, because the list may still be the shared immutable empty list.
      this.ensureItemsMutable();
      // Each element must be an ItemType: a different type fails with ClassCastException and a
      // null fails on getNumber, and items added before the failure stay in the list.
      for (ItemType item : (Iterable<ItemType>) values) {
         this.items.addInt(item.getNumber());
      }
   }

   public final void ensureItemsMutable() {
      IntList list = this.items;
      // Copies only while the list is immutable, so repeated adds reuse the same mutable list.
      if (!list.isMutable()) {
         this.items = GeneratedMessage3.mutableCopy(list);
      }
   }

   public long getTimestamp() {
      return this.timestampMs;
   }

   public BooleanEnum getStatus() {
      BooleanEnum value = BooleanEnum.forNumber(this.status);
      // Numbers that BooleanEnum.forNumber cannot map come back as ENUM_FALSE instead of null.
      return value != null ? value : BooleanEnum.ENUM_FALSE;
   }

   @Override
   public final Object dispatch(MessageMethod method, Object arg0, Object arg1) {
      MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      switch(method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            // The runtime reads these entries by position, so each enum verifier must keep its
            // slot relative to the other entries.
            Object[] objects = new Object[]{"", "", "", BooleanEnum.verifier(), "", "", "", ItemType.verifier(), "", "",
                  BooleanEnum.verifier(), "", BooleanEnum.verifier(), "", BooleanEnum.verifier(), "", "", BooleanEnum.verifier(), "", SourceType.verifier(),
                  ""};
            return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3:
            return new MediaEvent2();
         case 4:
            return new EventBuilder4(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // Lazily creates the parser with double-checked locking.
            MessageParser parser = PARSER;
            // Fast path without locking; because PARSER is volatile, a parser published by another
            // thread is visible here.
            if (parser == null) {
               MessageParser created;
               synchronized (MediaEvent2.class) {
                  // Reads again under the class lock so that two racing threads create only one
                  // parser.
                  created = PARSER;
                  if (created == null) {
                     created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         default:
            Logger10.unsupported();
            return null;
      }
   }

   static {
      EMPTY_SCHEMA = new ListConverter() {
      };
      // Creating and registering the instance at class load means newBuilder, getDefaultInstance
      // and parseFrom never see a null DEFAULT_INSTANCE.
      DEFAULT_INSTANCE = new MediaEvent2();
      GeneratedMessage3.registerDefaultInstance(MediaEvent2.class, DEFAULT_INSTANCE);
   }
}
