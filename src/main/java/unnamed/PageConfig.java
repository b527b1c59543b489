/*
 * Message holding a page's name, page size, a repeated items list and several sub-messages such as
 * header, layout, banner, sidebar and footer. Setters reject null via getClass() and record
 * presence by OR-ing a bit into bitField0. The header and layout getters fall back to the
 * sub-message's default instance when unset. dispatch is the single entry point the
 * GeneratedMessage3 runtime uses to build, parse and describe the message, and the static block
 * registers DEFAULT_INSTANCE with that runtime.
 */
package unnamed;

public final class PageConfig extends GeneratedMessage3 implements MessageAccessor {
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_13 = 13;
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int VALUE_16 = 16;
    public static final int VALUE_17 = 17;
    public static final int VALUE_18 = 18;
    public static final int VALUE_19 = 19;
    public static final int VALUE_20 = 20;
    public static final int VALUE_21 = 21;
    /**
     * Created lazily in dispatch case 6; volatile makes the parser, once published, visible to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Shared empty message returned by getDefaultInstance and dispatch case 5; it is also the
     * prototype for newBuilder and the parser.
     */
    private static final PageConfig DEFAULT_INSTANCE = new PageConfig();
    private HeaderMessage header;
    private AdsProtoMessage body;
    private Dimensions3 metadata;
    private LayoutMessage layout;
    private ConfigMessage13 banner;
    private FlagsMessage sidebar;
    private ItemList footer;
    /**
     * Presence bits set by the setters in bitField0: 2 for name, 32 for header, 256 for layout,
     * 512 for banner, 1024 for sidebar and 2048 for footer.
     */
    private int bitField0;
    private int bitField1;
    private int bitField2;
    private ContentMessage mainContent;
    /**
     * Defaults are an empty name, pageSize 1000 and a shared empty items list that
     * ensureItemsMutable replaces with a modifiable copy before anything is added.
     */
    private String name = "";
    private int pageSize = 1000;
    private ProtoList items = GeneratedMessage3.emptyProtobufList();

    /**
     * Static forwarders; each calls the instance method of the same name on message.
     */
    public static void setName(PageConfig message, String value) {
        message.setName(value);
    }

    public static void addAllItems(PageConfig message, Iterable values) {
        message.addAllItems(values);
    }

    public static void clearItems(PageConfig message) {
        message.clearItems();
    }

    public static void setHeader(PageConfig message, HeaderMessage value) {
        message.setHeader(value);
    }

    public static void setLayout(PageConfig message, LayoutMessage value) {
        message.setLayout(value);
    }

    public static void setFooter(PageConfig message, ItemList value) {
        message.setFooter(value);
    }

    public static void setBanner(PageConfig message, ConfigMessage13 value) {
        message.setBanner(value);
    }

    public static void setSidebar(PageConfig message, FlagsMessage value) {
        message.setSidebar(value);
    }

    /**
     * Casts the result of createBuilder on the default instance to PayloadBuilder.
     */
    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(MessageMethod methodToInvoke, Object arg1, Object arg2) {
        // cases follow the declaration order of MessageMethod
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The message info is built against DEFAULT_INSTANCE from an object array whose
                // sixth entry is the FieldEnum verifier.
                Object[] objects = new Object[] {"", "", "", "", "", FieldEnum.verifier(), "", "", "", "", "", "", "", "", ""};
                return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE,
                        "", objects);
            }
            case 3: {
                // Case 3 returns a fresh empty message, separate from DEFAULT_INSTANCE.
                return new PageConfig();
            }
            case 4: {
                return new PayloadBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once, and the lock is taken
                // and the field rechecked only while it is still null, so at most one parser is
                // stored.
                MessageParser parser_ = PARSER;
                if (parser_ == null) {
                    synchronized (PageConfig.class) {
                        parser_ = PARSER;
                        if (parser_ == null) {
                            parser_ = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser_;
                        }
                    }
                }
                return parser_;
            }
            default:
                // Any other ordinal calls Logger10.fail() and then returns null.
                Logger10.fail();
                return null;
        }
    }

    /**
     * Copy-on-write: items is made modifiable first, and then every element of iterable is
     * appended by ListHelper.addAll.
     */
    public final void addAllItems(Iterable iterable) {
        ensureItemsMutable();
        ListHelper.addAll(iterable, items);
    }

    public String getName() {
        return name;
    }

    static {
        // This runs at class load after DEFAULT_INSTANCE is built, because static initializers run
        // in textual order.
        GeneratedMessage3.registerDefaultInstance(PageConfig.class, DEFAULT_INSTANCE);
    }

    public final void setName(String str) {
        str.getClass();
        // For example, bitField0 goes from 0 to 2 here; a later setHeader makes it 34 (2 | 32).
        bitField0 |= 2;
        name = str;
    }

    public final void setBanner(ConfigMessage13 banner) {
        banner.getClass();
        this.banner = banner;
        bitField0 |= 512;
    }

    public final void setSidebar(FlagsMessage flagsMessage) {
        flagsMessage.getClass();
        this.sidebar = flagsMessage;
        bitField0 |= 1024;
    }

    public final void clearItems() {
        // This swaps in the shared empty list instead of clearing in place, so the next
        // addAllItems copies again through ensureItemsMutable; no presence bit changes.
        items = GeneratedMessage3.emptyProtobufList();
    }

    public final void ensureItemsMutable() {
        ProtoList list = this.items;
        // Only an unmodifiable list is copied; once items is modifiable, later calls leave it as
        // it is.
        if (!list.isModifiable()) {
            this.items = GeneratedMessage3.mutableCopy(list);
        }
    }

    public final void setLayout(LayoutMessage layoutMessage) {
        layoutMessage.getClass();
        this.layout = layoutMessage;
        bitField0 |= 256;
    }

    public final void setFooter(ItemList itemList) {
        itemList.getClass();
        this.footer = itemList;
        bitField0 |= 2048;
    }

    public final void setHeader(HeaderMessage headerMessage) {
        headerMessage.getClass();
        this.header = headerMessage;
        bitField0 |= 32;
    }

    public LayoutMessage getLayout() {
        LayoutMessage layout = this.layout;
        // This never returns null: an unset layout yields LayoutMessage's default instance, so
        // this getter cannot tell unset from default.
        return layout == null ? LayoutMessage.getDefaultInstance() : layout;
    }

    public HeaderMessage getHeader() {
        HeaderMessage header = this.header;
        // Same fallback as getLayout: an unset header gives HeaderMessage's default instance.
        return header == null ? HeaderMessage.getDefaultInstance() : header;
    }
}
