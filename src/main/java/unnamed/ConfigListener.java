package unnamed;

public interface ConfigListener extends BaseListener {

    interface NestedConfigListener extends BaseListener.BaseCallback {
    }
}
