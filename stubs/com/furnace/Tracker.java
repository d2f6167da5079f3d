// Stand-in for the furnace engine's analytics tracker: it writes each event to the log.
package com.furnace;

import android.util.Log;

public class Tracker {
	public void track(String event) { Log.i("Tracker", event); }
}
