package unnamed;

public interface PollableQueue extends SimpleQueue {
   @Override
   Object poll();
}
