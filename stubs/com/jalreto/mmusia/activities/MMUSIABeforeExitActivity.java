// Stand-in for a screen of the cross-promotion SDK: it only shows the words "More games".
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MMUSIABeforeExitActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView t = new TextView(this);
		t.setText("More games");
		setContentView(t);
	}
}
