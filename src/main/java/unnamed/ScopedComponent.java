package unnamed;

public interface ScopedComponent extends BaseListener {
   interface Builder extends BaseListener.BaseCallback {
   }
}
