/*
 * Abstract callback with four hooks: reset, selected index, progress and error code.
 */
package unnamed;

public abstract class StateListener3 {
    public abstract void onReset();
    public abstract void onSelected(int selectedIndex);

    public abstract void onProgress(int progress);

    public abstract void onError(int errorCode);
}
