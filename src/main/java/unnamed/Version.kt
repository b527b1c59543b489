package unnamed

/**
 * Represents a versioning number, consisting of major, minor, and patch.
 * @property packed An Int representation where major, minor, and patch are packed into 3 bytes.
 */
public class Version(
  public val major: Int,
  public val minor: Int,
  public val patch: Int,
) : Comparable<Version> {
  /**
   * Two versions are equal and hash alike exactly when all three components match, since packing
   * is one-to-one within the 0..255 range.
   */
  @JvmField
  public val packed: Int = pack(major, minor, patch)

  public constructor(major: Int, minor: Int) : this(major, minor, 0)

  /**
   * Packed values stay within 0..0xFFFFFF, so this subtraction cannot overflow and orders by
   * major, then minor, then patch.
   */
  public override operator fun compareTo(other: Version): Int = packed - other.packed

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Version) return false

    return this.packed == other.packed
  }

  override fun hashCode(): Int = packed

  override fun toString(): String = "$major.$minor.$patch"

  companion object {
    private fun pack(major: Int, minor: Int, patch: Int): Int {
      require(major in 0..0xff && minor in 0..0xff && patch in 0..0xff) {
        "Version components are out of range: $major.$minor.$patch"
      }
      // For example, 1.2.3 packs to 65536 + 512 + 3 = 66051.
      return (major shl 16) + (minor shl 8) + patch
    }

    @JvmField
    public val DEFAULT: Version = defaultVersion()
  }
}
