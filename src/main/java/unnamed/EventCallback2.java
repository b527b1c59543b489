/*
 * Receives a bundle, request start and progress reports with ids, counts and timestamps, and
 * start, stop, pause and resume calls.
 */
package unnamed;

import android.os.Bundle;

/**
 * Callback for bundle, request and lifecycle events.
 */
public interface EventCallback2 {
	
	void onBundleReceived(Bundle bundle);
	
	void onRequestStarted(int requestId, int status, RequestResult result, long timestamp, int isBackground);
	
	void onRequestProgress(int requestId, int current, int total, long timestamp, int isBackground);
	
	void onStart();
	
	void onStop();
	
	void onPause();
	
	void onResume();
}
