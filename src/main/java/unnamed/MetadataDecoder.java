/*
 * Reads Kotlin metadata protobuf messages and builds name-plus-descriptor labels for constructors,
 * functions and properties. Each static decode method reads a string-table message and then a
 * class, property or function message from one byte stream, using the shared extension registry
 * built once in the static initializer. The String[] variants first convert their arrays to bytes.
 * The signature methods prefer an explicit signature extension and otherwise build a descriptor
 * from resolved types, returning null when any needed type has no class name.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * Decodes Kotlin metadata protobuf messages and derives JVM names and descriptors from them.
 */
public final class MetadataDecoder {
  /** The singleton instance of {@link MetadataDecoder}. */
  public static final MetadataDecoder INSTANCE = new MetadataDecoder();

  /**
   * Every parse here passes this registry, so extension fields can later be read with getIfPresent
   * and getExtension.
   */
  public static final RetryPolicy3 EXTENSION_REGISTRY;

  public final RetryPolicy3 getExtensionRegistry() {
    return EXTENSION_REGISTRY;
  }

  /**
   * When the extension has both a name and a descriptor, they are used as stored. Otherwise the
   * name defaults to "<init>" and the descriptor is built from the parameter types; for example,
   * parameters resolving to A and B give "(AB)V". One parameter without a class name makes the
   * whole result null.
   */
  public final MemberLabel.ConcatLabel getConstructorSignature(
      ProtoConstructor protoConstructor,
      NameResolver nameResolver,
      ScreenStore screenStore) {
    protoConstructor.getClass();
    nameResolver.getClass();
    screenStore.getClass();
    ProtoMessage.ProtoExtension protoExtension = MetadataProto.constructorSignature;
    protoExtension.getClass();
    MetadataProto.MemberSignature memberSignature =
        (MetadataProto.MemberSignature)
            ListAccessors.getIfPresent(protoConstructor, protoExtension);
    String str =
        (memberSignature == null || !memberSignature.hasName())
            ? "<init>"
            : nameResolver.getString(memberSignature.getName());
    if (memberSignature != null && memberSignature.hasDesc()) {
      return new MemberLabel.ConcatLabel(str, nameResolver.getString(memberSignature.getDesc()));
    }
    List<ValueParameter> valueParameterList = protoConstructor.getValueParameterList();
    valueParameterList.getClass();
    Iterable<ValueParameter> valueParameters = valueParameterList;
    // Presized to the collection's size, or to 10 when the iterable has no known size.
    List<String> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(valueParameters, 10));
    for (ValueParameter valueParameter : valueParameters) {
      // Calling through INSTANCE instead of this gives the same result, because getTypeSignature
      // reads no instance state.
      MetadataDecoder metadataDecoder = INSTANCE;
      valueParameter.getClass();
      String typeSignature =
          metadataDecoder.getTypeSignature(
              TypeResolver.valueParameterType(valueParameter, screenStore), nameResolver);
      if (typeSignature == null) {
        return null;
      }
      arrayList.add(typeSignature);
    }
    return new MemberLabel.ConcatLabel(
        str,
        CollectionsKt.joinToString(
            (Iterable<?>) arrayList, "", "(", ")V", -1, "...", null));
  }

  /**
   * Kotlin default-argument bridge: bit 8 of the mask marks the fourth parameter as omitted, which
   * then defaults to true.
   */
  public static MemberLabel.ColonLabel getFunctionSignature$default(
      MetadataDecoder metadataDecoder,
      ProtoFunction protoFunction,
      NameResolver nameResolver,
      ScreenStore screenStore,
      boolean z,
      int i,
      Object obj) {
    if ((i & 8) != 0) {
      z = true;
    }
    return metadataDecoder.getFunctionSignature(protoFunction, nameResolver, screenStore, z);
  }

  /**
   * Returns null when the function has no signature extension, or when it has no return-type entry
   * and returnTypeOnly is true.
   */
  public final MemberLabel.ColonLabel getFunctionSignature(
      ProtoFunction protoFunction,
      NameResolver nameResolver,
      ScreenStore screenStore,
      boolean returnTypeOnly) {
    protoFunction.getClass();
    nameResolver.getClass();
    screenStore.getClass();
    ProtoMessage.ProtoExtension protoExtension = MetadataProto.functionSignature;
    protoExtension.getClass();
    MetadataProto.FunctionSignature functionSignature =
        (MetadataProto.FunctionSignature)
            ListAccessors.getIfPresent(protoFunction, protoExtension);
    if (functionSignature == null) {
      return null;
    }
    MetadataProto.TypeSignature returnType =
        functionSignature.hasReturnType() ? functionSignature.getReturnType() : null;
    if (returnType == null && returnTypeOnly) {
      return null;
    }
    // The label's name id is the return-type entry's className when present, otherwise the
    // function's own name id.
    int name =
        (returnType == null || !returnType.hasClassName())
            ? protoFunction.getNameId()
            : returnType.getClassName();
    String desc;
    // A type-alias name on the entry replaces the computed descriptor; without one, the resolved
    // return type must have a class name or the result is null.
    if (returnType != null && returnType.hasTypeAliasName()) {
      desc = nameResolver.getString(returnType.getTypeAliasName());
    } else {
      desc = getTypeSignature(TypeResolver.functionReturnType(protoFunction, screenStore), nameResolver);
      if (desc == null) {
        return null;
      }
    }
    return new MemberLabel.ColonLabel(nameResolver.getString(name), desc);
  }

  public final MemberLabel.ConcatLabel getPropertySignature(
      ProtoProperty protoProperty,
      NameResolver nameResolver,
      ScreenStore screenStore) {
    protoProperty.getClass();
    nameResolver.getClass();
    screenStore.getClass();
    ProtoMessage.ProtoExtension protoExtension = MetadataProto.propertySignature;
    protoExtension.getClass();
    MetadataProto.MemberSignature memberSignature =
        (MetadataProto.MemberSignature)
            ListAccessors.getIfPresent(protoProperty, protoExtension);
    int name =
        (memberSignature == null || !memberSignature.hasName())
            ? protoProperty.getNameId()
            : memberSignature.getName();
    // A stored descriptor is used as is; only the name may still come from the property's own name
    // id.
    if (memberSignature != null && memberSignature.hasDesc()) {
      return new MemberLabel.ConcatLabel(nameResolver.getString(name), nameResolver.getString(memberSignature.getDesc()));
    }
    // The receiver type, if any, comes before the value parameters. For example, receiver R, one
    // parameter P and return type T give "(RP)T".
    Collection receiverTypes =
        (Collection) CollectionsKt.listOfNotNull(TypeResolver.propertyReceiverType(protoProperty, screenStore));
    List<ValueParameter> valueParameterList = protoProperty.getValueParameterList();
    valueParameterList.getClass();
    Iterable<ValueParameter> valueParameters = valueParameterList;
    List arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(valueParameters, 10));
    for (ValueParameter valueParameter : valueParameters) {
      valueParameter.getClass();
      arrayList.add(TypeResolver.valueParameterType(valueParameter, screenStore));
    }
    Iterable<ProtoType> plus = CollectionsKt.plus(receiverTypes, (List) arrayList);
    List<String> arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(plus, 10));
    for (ProtoType protoType : plus) {
      String typeSignature = getTypeSignature(protoType, nameResolver);
      // Any type without a class name makes the whole signature null.
      if (typeSignature == null) {
        return null;
      }
      arrayList2.add(typeSignature);
    }
    String typeSignature2 = getTypeSignature(TypeResolver.propertyReturnType(protoProperty, screenStore), nameResolver);
    if (typeSignature2 == null) {
      return null;
    }
    return new MemberLabel.ConcatLabel(
        nameResolver.getString(name),
        CollectionsKt.joinToString((Iterable<?>) arrayList2, "", "(", ")", -1, "...", null)
            + typeSignature2);
  }

  /**
   * Only the class-name id of the type is used; nothing else on the ProtoType affects the result.
   */
  public final String getTypeSignature(ProtoType protoType, NameResolver nameResolver) {
    if (!protoType.hasClassName()) {
      return null;
    }
    return NameUtils.toInternalName(nameResolver.getQualifiedName(protoType.getClassName()));
  }

  static {
    // Runs at class initialization, so the registry is complete before any static decode method
    // uses it.
    RetryPolicy3 registry = RetryPolicy3.create();
    MetadataProto.registerExtensions(registry);
    ExtensionRegistrar.registerExtensions(registry);
    registry.getClass();
    EXTENSION_REGISTRY = registry;
  }

  public static final Pair decodeBytes(byte[] bArr, String[] strArr) {
    bArr.getClass();
    strArr.getClass();
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
    // The name resolver is read first and the class message from the bytes after it in the same
    // stream. Left-to-right argument evaluation fixes that order, so swapping the arguments would
    // parse the wrong bytes.
    return new Pair(INSTANCE.createNameResolver(byteArrayInputStream, strArr), ProtoClass.parseFrom(byteArrayInputStream, EXTENSION_REGISTRY));
  }

  public static final Pair decodeStringArrays(String[] strArr, String[] strArr2) {
    strArr.getClass();
    strArr2.getClass();
    // The strings become bytes through BytesCodec and then follow the same path as decodeBytes.
    byte[] bytes = BytesCodec.toBytes(strArr);
    bytes.getClass();
    return decodeBytes(bytes, strArr2);
  }

  public static final Pair decodeLegacyStrings(String[] strArr, String[] strArr2) {
    strArr.getClass();
    strArr2.getClass();
    InputStream byteArrayInputStream = new ByteArrayInputStream(BytesCodec.toBytes(strArr));
    // Same layout as decodeBytes, but the second message is parsed as a property.
    return new Pair(INSTANCE.createNameResolver(byteArrayInputStream, strArr2), ProtoProperty.parseFrom(byteArrayInputStream, EXTENSION_REGISTRY));
  }

  public static final Pair decodeFunctionBytes(byte[] bArr, String[] strArr) {
    bArr.getClass();
    strArr.getClass();
    InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
    return new Pair(INSTANCE.createNameResolver(byteArrayInputStream, strArr), ProtoFunctionParser.parseFrom(byteArrayInputStream, EXTENSION_REGISTRY));
  }

  public static final Pair decodeFunctionStrings(String[] strArr, String[] strArr2) {
    strArr.getClass();
    strArr2.getClass();
    byte[] bytes = BytesCodec.toBytes(strArr);
    bytes.getClass();
    return decodeFunctionBytes(bytes, strArr2);
  }

  public final StringTableResolver createNameResolver(InputStream inputStream, String[] strArr) {
    // requireNonNull turns a null parse result into NullPointerException; the string array goes to
    // the resolver together with the parsed table.
    return new StringTableResolver(Objects.requireNonNull(MetadataProto.MetadataParser.parseFrom(inputStream, EXTENSION_REGISTRY)), strArr);
  }

  public static final boolean hasFlag(ProtoFunction protoFunction) {
    protoFunction.getClass();
    // Reads the function's int flags extension and tests it against the registry's flag table. A
    // null extension throws NullPointerException at getClass().
    FlagDefinitions.FlagTable flagTable = FlagRegistry.INSTANCE.flagTable();
    Object extension = protoFunction.getExtension(MetadataProto.flagsExtension);
    extension.getClass();
    return ((Boolean) flagTable.test(((Number) extension).intValue())).booleanValue();
  }
}
