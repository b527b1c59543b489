/*
 * Abstract ad slot model exposing an id, a title, a renderer and untyped extras, with nested
 * builder, config and change-listener types.
 */
package unnamed;

public abstract class AdSlot {
   public abstract String getId();

   public abstract String getTitle();

   public abstract SlotRenderer getRenderer();

   public abstract Object getExtras();

   public abstract static class Builder {
   }

   public abstract static class Config {
   }

   public interface Listener {
      void onChanged(AdSlot slot);
   }
}
