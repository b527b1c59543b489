/*
 * Receives a request's result with its data source and flag, events, and exposes a value.
 */
package unnamed;

public interface Callback4 {
	public void onResult(Request2 request, DataSource3 dataSource, boolean reason);

	public void onEvent(Event4 event);

	public Object getValue();
}
