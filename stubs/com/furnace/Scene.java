// Stand-in for the furnace engine's scene base (the real engine cannot be had).
package com.furnace;

import com.furnace.ui.Control;

/**
 * A full-screen control that the engine runs: each frame onAction() then onRender(). onAction()
 * does the control's work and then onActionTestBackButton(), which calls goBack() once for each
 * Back that the activity reported. transition(p) is called by Engine.setScene from 0 to 1 as the
 * scene comes in.
 */
public class Scene extends Control {
	public Scene() {
		width = Engine.getVirtualWidth();
		height = Engine.getVirtualHeight();
	}

	@Override
	public void onAction() {
		super.onAction();
		onActionTestBackButton();
	}

	public void onActionTestBackButton() {
		while (Engine.pendingBacks > 0) {
			Engine.pendingBacks--;
			goBack();
		}
	}

	public void goBack() { }
	public void transition(float progress) { }
}
