package unnamed;

/** A value shared by reference (StringUtils.EMPTY is one). */
public interface SharedValue {
}
