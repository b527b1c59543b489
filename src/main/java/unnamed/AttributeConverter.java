/*
 * Default-argument bridge for toAttributes. A null obj marks an ordinary call: mask bit 2 replaces
 * annotations with null, bit 4 replaces copyableState with null, and the call is then delegated,
 * so i = 6 clears both. A non-null obj goes to UnsupportedCalls.fail and null is returned.
 */
package unnamed;

public interface AttributeConverter {

  abstract class AttributeConverterDefaults {
    public static MemberScope toAttributesWithDefaults(AttributeConverter attributeConverter, AttributeSource source, Annotations annotations, CopyableState copyableState, int i, Object obj) {
      if (obj == null) {
        if ((i & 2) != 0) {
          annotations = null;
        }
        if ((i & 4) != 0) {
          copyableState = null;
        }
        return attributeConverter.toAttributes(source, annotations, copyableState);
      }
      UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: toAttributes");
      return null;
    }
  }

  MemberScope toAttributes(AttributeSource source, Annotations annotations, CopyableState copyableState);
}
