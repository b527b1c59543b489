/*
 * Holds a width and a height, either of which may be null, and compares, hashes and prints them by
 * value.
 */
package unnamed;

public final class Dimensions {
  public final Integer width;
  public final Integer height;

  public Dimensions(Integer width, Integer height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Dimensions)) {
      return false;
    } else {
      Dimensions that = (Dimensions) other;
      if (!ObjectEquality.areEqual(this.width, that.width)) {
        return false;
      } else if (!ObjectEquality.areEqual(this.height, that.height)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // A null field hashes as 0, so Dimensions(null, 5) gives 0*31+5 = 5 and Dimensions(2, 3) gives
    // 2*31+3 = 65.
    int width = this.width == null ? 0 : this.width.hashCode();
    int height = this.height == null ? 0 : this.height.hashCode();
    return width * 31 + height;
  }

  @Override
  public String toString() {
    // String.valueOf prints a null field as "null", for example Dimensions(width=null, height=4).
    String width = String.valueOf(this.width);
    String height = String.valueOf(this.height);
    return "Dimensions(width=" + width + ", height=" + height + ")";
  }
}
