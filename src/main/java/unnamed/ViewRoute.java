package unnamed;

public interface ViewRoute extends BaseListener
{
    public interface Callback2 extends BaseCallback
    {
    }
}
