/*
 * Holds two ValidationMode report levels and an optional Version, with equality, hashing and text
 * built from all three properties.
 */
package unnamed

/**
 * With one argument, sinceVersion is 1.0 and reportLevelAfter equals reportLevelBefore.
 */
public class JavaNullabilityStatus(
  reportLevelBefore: ValidationMode,
  sinceVersion: Version? = Version(1, 0),
  reportLevelAfter: ValidationMode = reportLevelBefore,
) {
  public val reportLevelBefore: ValidationMode
  public val sinceVersion: Version?
  public val reportLevelAfter: ValidationMode

  init {
    this.reportLevelBefore = reportLevelBefore
    this.sinceVersion = sinceVersion
    this.reportLevelAfter = reportLevelAfter
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is JavaNullabilityStatus) {
      return false
    }
    if (this.reportLevelBefore != other.reportLevelBefore) {
      return false
    }
    if (this.sinceVersion != other.sinceVersion) {
      return false
    }
    if (this.reportLevelAfter != other.reportLevelAfter) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.reportLevelBefore.hashCode()
    // A null version contributes 0, so two instances with null versions and equal levels hash
    // alike, matching equals.
    result = 31 * result + if (this.sinceVersion == null) 0 else this.sinceVersion.hashCode()
    result = 31 * result + this.reportLevelAfter.hashCode()
    return result
  }

  override fun toString(): String {
    return "JavaNullabilityAnnotationsStatus(reportLevelBefore=${this.reportLevelBefore}, sinceVersion=${this.sinceVersion}, reportLevelAfter=${this.reportLevelAfter})"
  }

  public companion object {
    /**
     * STRICT before and after, since version 1.0.
     */
    public val DEFAULT: JavaNullabilityStatus = JavaNullabilityStatus(ValidationMode.STRICT)
  }
}
