/*
 * Creates protobuf schemas for message classes. The constructor combines two message-info sources:
 * the generated one, and the descriptor-based factory if it can be loaded reflectively, with an
 * empty source used otherwise. createSchema looks up the class's message info and then chooses a
 * builder. Message sets get a message-set schema. Any other message gets a full message schema,
 * whose support objects depend on whether the class extends GeneratedMessage3 and on what
 * isNotLegacySyntax reports.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoSchemaFactory implements ProtoSchemaProvider {
    public static final MessageInfoSource FALLBACK = new EmptyMessageInfoSource();
    public final MessageInfoSource messageInfoFactory;

    public ProtoSchemaFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoSource[] sources = new MessageInfoSource[2];
        sources[0] = GeneratedInfoSource.getInstance();
        MessageInfoSource descriptorSource = FALLBACK;
        try {
            // Any exception in this lookup, such as a missing class, leaves FALLBACK in the second
            // slot, so construction still goes on.
            descriptorSource = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            // keep the fallback
        }
        sources[1] = descriptorSource;
        this.messageInfoFactory = new CombinedMessageInfoSource(sources);
        Charset charset = ProtoInternal.UTF_8;
    }

    public static boolean isNotLegacySyntax(MessageDescriptorInfo messageInfo) {
        // For example, syntax 1 gives 0, which is not 1, so the result is true; syntax 2 gives 1,
        // so it is false.
        return messageInfo.getSyntax() - 1 != 1;
    }

    @Override
    public final ProtoSchema createSchema(Class cls) {
        SchemaSupport.checkMessageClass(cls);
        MessageDescriptorInfo messageInfo = this.messageInfoFactory.messageInfoFor(cls);
        if (messageInfo.isMessageSet()) {
            // Message sets use generated unknown-field and extension support only for
            // GeneratedMessage3 subclasses.
            if (GeneratedMessage3.class.isAssignableFrom(cls)) {
                return MessageSetSchemas.newSchema(SchemaSupport.generatedUnknownFields(), ExtensionSupport.forGenerated(), messageInfo.getDefaultInstance());
            }
            return MessageSetSchemas.newSchema(SchemaSupport.defaultUnknownFields(), ExtensionSupport.forDefault(), messageInfo.getDefaultInstance());
        } else if (GeneratedMessage3.class.isAssignableFrom(cls)) {
            if (isNotLegacySyntax(messageInfo)) {
                // Generated classes get the generated instance, accessor and field-map variants,
                // and other classes get the default ones.
                return MessageSchemas.newSchema(cls, messageInfo, InstanceSupport.forGenerated(), FieldAccessor.getSafeAccessor(), SchemaSupport.generatedUnknownFields(), ExtensionSupport.forGenerated(), FieldMapSupport.forGenerated());
            }
            // For legacy syntax, null is passed in place of the extension support.
            return MessageSchemas.newSchema(cls, messageInfo, InstanceSupport.forGenerated(), FieldAccessor.getSafeAccessor(), SchemaSupport.generatedUnknownFields(), null, FieldMapSupport.forGenerated());
        } else if (isNotLegacySyntax(messageInfo)) {
            return MessageSchemas.newSchema(cls, messageInfo, InstanceSupport.forDefault(), FieldAccessor.getUnsafeAccessor(), SchemaSupport.defaultUnknownFields(), ExtensionSupport.forDefault(), FieldMapSupport.forDefault());
        } else {
            return MessageSchemas.newSchema(cls, messageInfo, InstanceSupport.forDefault(), FieldAccessor.getUnsafeAccessor(), SchemaSupport.defaultUnknownFields(), null, FieldMapSupport.forDefault());
        }
    }
}
