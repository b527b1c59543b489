/*
 * Defines four singleton feed states, each of which is also an ActionEvent.
 */
package unnamed

public sealed class FeedState : ActionEvent {
    public object FirstState : FeedState()

    public object SecondState : FeedState()

    public object ThirdState : FeedState()

    public object FourthState : FeedState()
}
