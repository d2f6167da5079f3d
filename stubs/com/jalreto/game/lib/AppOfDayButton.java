// Stand-in for the promoted-app icon that an ad server picks (cross-promotion): a plain square
// that opens the more-games screen.
package com.jalreto.game.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;

import com.furnace.Engine;
import com.furnace.ui.Control;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class AppOfDayButton extends Control {

	public AppOfDayButton(float x, float y, float w, float h) {
		setX(x);
		setY(y);
		setWidth(w);
		setHeight(h);
	}

	@Override
	public void onRenderProc() {
		Paint p = new Paint();
		p.setColor(0xFF2E7DD1);
		Engine.getCanvas().drawRect(0, 0, width, height, p);
	}

	@Override
	public void onTouchDown(int x, int y) {
		Context c = Engine.getActivity();
		c.startActivity(new Intent(c, MMUSIAMoreGamesActivity.class));
	}
}
