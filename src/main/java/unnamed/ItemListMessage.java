/*
 * Generated-style message that holds a revision number and a repeated list of ItemMessage values,
 * with a shared default instance, a builder and a lazily created parser. Static helpers change an
 * instance directly, and invokeMethod answers the runtime's requests for initialization status,
 * schema info, new instances, builders, the default instance and the parser.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage3 implements ProtoMessageOrBuilder {
    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessage3.registerDefault(ItemListMessage.class, itemListMessage);
    }

    private static final ItemListMessage DEFAULT_INSTANCE;

    /**
     * Starts as the shared empty list; addItems replaces it with a mutable copy before the first
     * add.
     */
    private ProtoList items = GeneratedMessage3.emptyList();
    private static volatile MessageParser parser;
    private int revision;

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListMessage parseFrom(InputStream inputStream, ExtensionRegistry2 registry) {
        return (ItemListMessage) GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static void setRevision(ItemListMessage itemListMessage, int i) {
        itemListMessage.revision = i;
    }

    /**
     * A null item throws from getClass before the list is touched, and an unmodifiable list is
     * copied first so the shared empty list is never changed.
     */
    public static void addItems(ItemListMessage itemListMessage, ItemMessage item) {
        item.getClass();
        ProtoList protoList = itemListMessage.items;
        if (!protoList.isModifiable()) {
            itemListMessage.items = GeneratedMessage3.mutableCopy(protoList);
        }
        itemListMessage.items.add(item);
    }

    // Handles the generated-message operations, selected by the method's ordinal.
    @Override
    public final Object invokeMethod(MessageMethod messageMethod, Object obj, Object obj2) {
        MessageMethod messageMethod2 = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinal 0 reports the message as initialized with byte 1, and 1 returns null. Ordinal 2
        // builds message info naming ItemMessage as the element type, 3 and 4 create a fresh
        // message and a fresh builder, and 5 returns the default instance.
        int ordinal = messageMethod.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] info = new Object[]{"", "", ItemMessage.class};
            return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", info);
        } else if (ordinal == 3) {
            return new ItemListMessage();
        } else {
            if (ordinal == 4) {
                return new ItemListMessageBuilder(null);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking on the volatile field creates a single parser even when
            // several first calls run at once.
            if (ordinal == 6) {
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    MessageParser messageParser2;
                    synchronized (ItemListMessage.class) {
                        messageParser2 = parser;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = messageParser2;
                        }
                    }
                    messageParser = messageParser2;
                }
                return messageParser;
            }
            // Any other ordinal is reported as unsupported and yields null.
            Logger10.reportUnsupported();
            return null;
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final int getRevision() {
        return this.revision;
    }

    public final ItemMessage getItems(int i) {
        return (ItemMessage) this.items.get(i);
    }

    public final List getItemsList() {
        return this.items;
    }
}
