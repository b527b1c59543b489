/*
 * Mode values as singletons. None and Auto each compare equal to any instance of their own class,
 * report a fixed hash and print their name. ModeFactory, reached through the static factory field,
 * hands out None.
 */
package unnamed;

public interface Mode {

  public static final class None implements Mode {

    public static final None INSTANCE = new None();

    @Override
    public boolean equals(Object other) {

      // Equal when other is the same object or another None instance.
      boolean isEqual = true;
      if (this != other) {
        isEqual = false;
        if (other instanceof None) {
          isEqual = true;
        }
      }

      return isEqual;
    }

    @Override
    public int hashCode() {
      return 861709831;
    }

    @Override
    public String toString() {
      return "None";
    }

  }

  public static final class ModeFactory {

    public static final ModeFactory INSTANCE = new ModeFactory();

    public final Mode getNone() {
      return None.INSTANCE;
    }

  }

  public static final class Auto implements Mode {

    public static final Auto INSTANCE = new Auto();

    @Override
    public boolean equals(Object other) {

      // Same rule as None: the same object or any Auto instance.
      boolean isEqual = true;
      if (this != other) {
        isEqual = false;
        if (other instanceof Auto) {
          isEqual = true;
        }
      }

      return isEqual;
    }

    @Override
    public int hashCode() {
      return 861328510;
    }

    @Override
    public String toString() {
      return "Auto";
    }

  }

  public static final ModeFactory factory = ModeFactory.INSTANCE;

}
