/*
 * Declares a field-by-field reader. Scalar reads return one value each, list reads fill a list the
 * caller supplies, and message and group reads take a result callback and an extension registry.
 */
package unnamed;

import java.util.List;

public interface RemoteRequestCallbacks {

  /**
   * The only method here that declares the checked ServiceException.
   */
  boolean skipField()
    throws ServiceException;

  /**
   * Returns nothing, so results reach the caller only through componentList.
   */
  void readMessageList(
      final List componentList, final ResultCallback resultCallback, final ExtensionRegistry2 extensionRegistryLite);

  void readGroupList(final List componentList, final ResultCallback resultCallback, final ExtensionRegistry2 extensionRegistryLite);

  /**
   * Takes an existing object to merge the field's content into, rather than returning a new one.
   */
  void mergeMessageField(final Object object, final ResultCallback resultCallback, final ExtensionRegistry2 extensionRegistryLite);

  void mergeGroupField(final Object object, final ResultCallback resultCallback, final ExtensionRegistry2 extensionRegistryLite);

  ByteInput readBytes();

  double readDouble();

  float readFloat();

  int readEnum();

  int readFixed32();

  int readInt32();

  int readSFixed32();

  int readSInt32();

  int readUInt32();

  int getFieldNumber();

  int getTag();

  long readFixed64();

  long readInt64();

  long readSFixed64();

  long readSInt64();

  long readUInt64();

  String readString();

  /**
   * A separate method from readString for strings that must be valid UTF-8.
   */
  String readStringRequireUtf8();

  /**
   * Each list variant fills the given list instead of returning one.
   */
  void readBoolList(final List componentList);

  void readBytesList(final List componentList);

  void readDoubleList(final List componentList);

  void readEnumList(final List componentList);

  void readFixed32List(final List componentList);

  void readFixed64List(final List componentList);

  void readFloatList(final List componentList);

  void readInt32List(final List componentList);

  void readInt64List(final List componentList);

  void readSFixed32List(final List componentList);

  void readSFixed64List(final List componentList);

  void readSInt32List(final List componentList);

  void readSInt64List(final List componentList);

  void readStringList(final List componentList);

  void readUInt32List(final List componentList);

  boolean readBool();
}
