/*
 * Reads extension fields from proto messages into the extension data of metadata nodes, with one
 * read method per node kind, and supplies holder objects for those extensions through the create
 * methods. Each read first null-checks its three arguments via getClass, then takes the node's
 * holder through ExtensionAccess, whose return types (ItemsState, MethodData, ParameterData,
 * PropertyData, ConstructorData, PageInfo2, PackageData) match what the create methods build.
 * Repeated EntryProto items are resolved with StringLookup against the scope's resources and
 * appended to node collections in proto order, and integer name ids become strings through
 * strings.getString. Alias, declaration and value extensions have no holder, so their create
 * methods return null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class MetadataSerializer implements MetadataExtensionHandler {
    public MetadataSerializer() {
    }

    @Override
    public AliasExtension createAliasExtension() {
        // Null means there is no alias holder; readAlias likewise stores nothing.
        return null;
    }

    @Override
    public void readType(TypeNode typeNode, TypeNodeProto proto, StringScope strings) {
        typeNode.getClass();
        proto.getClass();
        strings.getClass();
        ItemsState state = ExtensionAccess.ofType(typeNode);
        // The expanded flag is required: getClass throws NullPointerException if the extension
        // value is null, and the cast expects a Boolean.
        Object expanded = proto.getExtension(ExtensionFields.TYPE_FLAG);
        expanded.getClass();
        state.setExpanded((Boolean) expanded);
        // Items are appended rather than replaced, so the holder keeps what it already held, and a
        // second read of the same proto would add the items twice.
        for (EntryProto entry : (List<EntryProto>) proto.getEntryList()) {
            state.getItems().add(StringLookup.resolve(entry, strings.getResources()));
        }
    }

    @Override
    public void readMethod(MethodBuilder methodBuilder, MethodProto proto, StringScope strings) {
        methodBuilder.getClass();
        proto.getClass();
        strings.getClass();
        MethodData data = ExtensionAccess.ofMethod(methodBuilder);
        List modifierList = proto.getModifierList();
        Collection modifiers = methodBuilder.getModifiers();
        // Modifiers and value parameters go straight into the builder's own collections, not into
        // MethodData.
        for (EntryProto entry : (List<EntryProto>) modifierList) {
            modifiers.add(StringLookup.resolve(entry, strings.getResources()));
        }
        List valueParameterList = proto.getValueParameterList();
        Collection valueParameters = methodBuilder.getValueParameters();
        for (EntryProto entry : (List<EntryProto>) valueParameterList) {
            valueParameters.add(StringLookup.resolve(entry, strings.getResources()));
        }
        MemberSignatures.MemberInfo propertySignature = MetadataDecoder.INSTANCE.getPropertySignature(proto, strings.getResources(), strings.getSettings());
        // A proto without a property signature sets the controller to null instead of keeping an
        // earlier value.
        data.setController(propertySignature != null ? SignatureConverter.convertInfo(propertySignature) : null);
        Integer labelId = (Integer) ExtensionReader.getIfPresent(proto, ExtensionFields.METHOD_LABEL);
        // The label is optional: when the extension is absent, setLabel is not called and any
        // earlier label stays.
        if (labelId != null) {
            data.setLabel(strings.getString(labelId));
        }
    }

    @Override
    public DeclarationExtension createDeclarationExtension() {
        return null;
    }

    @Override
    public PackageExtension createPackageExtension() {
        return new PackageData();
    }

    @Override
    public void readParameter(ParameterNode parameterNode, ParameterProto proto, StringScope strings) {
        parameterNode.getClass();
        proto.getClass();
        strings.getClass();
        ParameterData data = ExtensionAccess.ofParameter(parameterNode);
        // Parameter entries are kept in ParameterData, whereas method value parameters go to the
        // builder.
        for (EntryProto entry : (List<EntryProto>) proto.getEntryList()) {
            data.getEntries().add(StringLookup.resolve(entry, strings.getResources()));
        }
    }

    @Override
    public TypedItem createClassExtension() {
        return new PageInfo2();
    }

    @Override
    public ConstructorExtension createConstructorExtension() {
        return new ConstructorData();
    }

    @Override
    public void readAlias(AliasNode aliasNode, AliasProto proto, StringScope strings) {
        aliasNode.getClass();
        proto.getClass();
        // Only the null checks run; nothing is read from the alias proto.
        strings.getClass();
    }

    @Override
    public Typed createTypeExtension() {
        return new ItemsState();
    }

    @Override
    public void readValue(ValueNode valueNode, ValueProto proto, StringScope strings) {
        valueNode.getClass();
        proto.getClass();
        strings.getClass();
        // Value entries are stored on the node itself, since createValueExtension provides no
        // holder.
        List entryList = proto.getEntryList();
        Collection entries = valueNode.getEntries();
        for (EntryProto entry : (List<EntryProto>) entryList) {
            entries.add(StringLookup.resolve(entry, strings.getResources()));
        }
    }

    @Override
    public ParameterExtension createParameterExtension() {
        return new ParameterData();
    }

    @Override
    public LayoutSource createValueExtension() {
        return null;
    }

    @Override
    public void readProperty(PropertyNode propertyNode, PropertyProto proto, StringScope strings) {
        propertyNode.getClass();
        proto.getClass();
        strings.getClass();
        PropertyData data = ExtensionAccess.ofProperty(propertyNode);
        List entryList = proto.getEntryList();
        Collection entries = propertyNode.getEntries();
        for (EntryProto entry : (List<EntryProto>) entryList) {
            entries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        List getterEntryList = proto.getGetterEntryList();
        // The getter is used without a null check, so it must exist; the setter may be absent, and
        // then the proto's setter entries are skipped.
        Collection getterEntries = propertyNode.getGetter().getEntries();
        for (EntryProto entry : (List<EntryProto>) getterEntryList) {
            getterEntries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        SetterNode setter = propertyNode.getSetter();
        if (setter != null) {
            List setterEntryList = proto.getSetterEntryList();
            Collection setterEntries = setter.getEntries();
            for (EntryProto entry : (List<EntryProto>) setterEntryList) {
                setterEntries.add(StringLookup.resolve(entry, strings.getResources()));
            }
        }
        List fieldEntryList = proto.getFieldEntryList();
        Collection fieldEntries = propertyNode.getFieldEntries();
        for (EntryProto entry : (List<EntryProto>) fieldEntryList) {
            fieldEntries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        List delegateEntryList = proto.getDelegateEntryList();
        Collection delegateEntries = propertyNode.getDelegateEntries();
        for (EntryProto entry : (List<EntryProto>) delegateEntryList) {
            delegateEntries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        List extraEntryList = proto.getExtraEntryList();
        Collection extraEntries = propertyNode.getExtraEntries();
        for (EntryProto entry : (List<EntryProto>) extraEntryList) {
            extraEntries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        // Decoding can return null, which later becomes a null signature rather than an error.
        MemberSignatures.ColonLabel fieldSignature = MetadataDecoder.decodeFieldSignature(MetadataDecoder.INSTANCE, proto, strings.getResources(), strings.getSettings(), false, 8, null);
        // The accessor references are optional as a group and one by one: each of the four
        // NameRefs is taken only when refs exists and its has* check passes, and it then becomes a
        // NamePair of its name and descriptor strings. Each missing one sets its label to null,
        // overwriting any earlier label.
        ExtensionFields.AccessorRefs refs = (ExtensionFields.AccessorRefs) ExtensionReader.getIfPresent(proto, ExtensionFields.PROPERTY_REFS);
        ExtensionFields.NameRef primary;
        if (refs != null && refs.hasPrimary()) {
            primary = refs.getPrimary();
        } else {
            primary = null;
        }
        ExtensionFields.NameRef secondary;
        if (refs != null && refs.hasSecondary()) {
            secondary = refs.getSecondary();
        } else {
            secondary = null;
        }
        // Unlike the optional references, the flags extension is required: a null value throws,
        // and the number is narrowed with intValue.
        Object flags = proto.getExtension(ExtensionFields.PROPERTY_FLAGS);
        flags.getClass();
        data.setFlags(((Number) flags).intValue());
        data.setSignature(fieldSignature != null ? SignatureConverter.convertLabel(fieldSignature) : null);
        data.setPrimaryLabel(primary != null ? new NamePair(strings.getString(primary.getNameIndex()), strings.getString(primary.getDescriptorIndex())) : null);
        data.setSecondaryLabel(secondary != null ? new NamePair(strings.getString(secondary.getNameIndex()), strings.getString(secondary.getDescriptorIndex())) : null);
        ExtensionFields.NameRef tertiary;
        if (refs != null && refs.hasTertiary()) {
            tertiary = refs.getTertiary();
        } else {
            tertiary = null;
        }
        data.setTertiaryLabel(tertiary != null ? new NamePair(strings.getString(tertiary.getNameIndex()), strings.getString(tertiary.getDescriptorIndex())) : null);
        ExtensionFields.NameRef extra;
        if (refs != null && refs.hasExtra()) {
            extra = refs.getExtra();
        } else {
            extra = null;
        }
        data.setExtraLabel(extra != null ? new NamePair(strings.getString(extra.getNameIndex()), strings.getString(extra.getDescriptorIndex())) : null);
    }

    @Override
    public void readConstructor(ConstructorNode constructorNode, ConstructorProto proto, StringScope strings) {
        constructorNode.getClass();
        proto.getClass();
        strings.getClass();
        ConstructorData data = ExtensionAccess.ofConstructor(constructorNode);
        List entryList = proto.getEntryList();
        Collection entries = constructorNode.getEntries();
        for (EntryProto entry : (List<EntryProto>) entryList) {
            entries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        // A missing constructor signature sets the signature to null, in the same way readMethod
        // handles the controller.
        MemberSignatures.MemberInfo constructorSignature = MetadataDecoder.INSTANCE.getConstructorSignature(proto, strings.getResources(), strings.getSettings());
        data.setSignature(constructorSignature != null ? SignatureConverter.convertInfo(constructorSignature) : null);
    }

    @Override
    public void readClass(ClassNode classNode, ProtoClass protoClass, StringScope strings) {
        classNode.getClass();
        protoClass.getClass();
        strings.getClass();
        PageInfo2 info = ExtensionAccess.ofClass(classNode);
        List entryList = protoClass.getEntryList();
        Collection entries = classNode.getEntries();
        for (EntryProto entry : (List<EntryProto>) entryList) {
            entries.add(StringLookup.resolve(entry, strings.getResources()));
        }
        // The class name is set only when the CLASS_NAME extension is present.
        Integer nameId = (Integer) ExtensionReader.getIfPresent(protoClass, ExtensionFields.CLASS_NAME);
        if (nameId != null) {
            info.setName(strings.getString(nameId));
        }
        // Each nested PropertyProto becomes a child node through PropertyReader.toNode with the
        // same string scope, appended after any existing children.
        for (PropertyProto property : (List<PropertyProto>) protoClass.getExtension(ExtensionFields.CLASS_PROPERTIES)) {
            info.getChildren().add(PropertyReader.toNode(property, strings));
        }
        // The short-circuit || means getString runs only for a present id; both a missing id and
        // an id that resolves to null end in the fallback group.
        Integer groupId = (Integer) ExtensionReader.getIfPresent(protoClass, ExtensionFields.CLASS_GROUP);
        String group;
        // Falls back to "main" when no group name is stored.
        if (groupId == null || (group = strings.getString(groupId.intValue())) == null) {
            group = "main";
        }
        info.setGroupName(group);
        // Class flags are optional, so an absent extension keeps the holder's current flags,
        // unlike readProperty where flags must be present.
        Integer flags = (Integer) ExtensionReader.getIfPresent(protoClass, ExtensionFields.CLASS_FLAGS);
        if (flags != null) {
            info.setFlags(flags.intValue());
        }
    }

    @Override
    public void readPackage(PackageNode packageNode, PackageProto proto, StringScope strings) {
        packageNode.getClass();
        proto.getClass();
        strings.getClass();
        PackageData data = ExtensionAccess.ofPackage(packageNode);
        // Children and group name are handled as in readClass, but a package reads no entries,
        // name or flags.
        for (PropertyProto property : (List<PropertyProto>) proto.getExtension(ExtensionFields.PACKAGE_PROPERTIES)) {
            data.getChildren().add(PropertyReader.toNode(property, strings));
        }
        Integer groupId = (Integer) ExtensionReader.getIfPresent(proto, ExtensionFields.PACKAGE_GROUP);
        String group;
        if (groupId == null || (group = strings.getString(groupId.intValue())) == null) {
            group = "main";
        }
        data.setGroupName(group);
    }

    @Override
    public void readDeclaration(DeclarationNode declarationNode, DeclarationProto proto, StringScope strings) {
        declarationNode.getClass();
        proto.getClass();
        strings.getClass();
        // Declaration entries go straight to the node, since createDeclarationExtension provides
        // no holder.
        for (EntryProto entry : (List<EntryProto>) proto.getEntryList()) {
            declarationNode.getEntries().add(StringLookup.resolve(entry, strings.getResources()));
        }
    }

    @Override
    public PropertyExtension createPropertyExtension() {
        return new PropertyData();
    }

    @Override
    public MethodExtension createMethodExtension() {
        return new MethodData();
    }
}
