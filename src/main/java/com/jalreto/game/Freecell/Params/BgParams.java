/*
 * Shows seven background thumbnails in a row and keeps the chosen one in the saved settings. A
 * touch on an Item calls select, which saves the index, swaps the game background, refreshes the
 * owning Settings' dialog background and gives every Item a target x and scale. Each Item then
 * eases toward those targets frame by frame.
 */
package com.jalreto.game.Freecell.Params;

import com.furnace.Layer;
import com.furnace.LayerManager;
import com.jalreto.game.Freecell.K;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.Settings;
import com.jalreto.game.Freecell.SettingsParam;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.LayersUtils;

public class BgParams extends EControl {
	Item[] bgs;
	public float margin;
	SettingsParam sp;
	int selected;
	Settings settings;
	
	public BgParams(int wlst, Settings settings) {
		try {
			this.settings = settings;
			setWidth(wlst);
			sp = SettingsParam.get();
			bgs = new Item[7];
			
			for (int i = 1; i <= bgs.length; i++) {
				bgs[i - 1] = new Item(LayerManager.get(LayersUtils.res(K.class, "BTN_BG0" + i)), this, i - 1);
				addChild(bgs[i-1]);
			}
			
			setHeight(bgs[0].getHeight());
			
			// Width left after seven thumbnails, shared over nine gaps: with wlst 700 and
			// thumbnails 80 wide, (700 - 560) / 9 is about 15.6.
			margin = wlst - bgs[0].getWidth() * bgs.length;
			margin /= bgs.length + 2;
			
			select(sp.bg);
		} catch (Exception e) {
			e.printStackTrace();										
		}
	}
	
	public void select(int s) {
		try {
			selected = s;
			sp.bg = selected;
			sp.save();
			Layers.setBg();
			settings.bgDialog = Layers.getBg();
			float sc = .8f;
			float x = this.x + margin;
			// Only targets are set here: x steps on from this.x + margin by each thumbnail's width
			// plus margin, with the chosen one at full size and the others at 0.8.
			for (int i = 0; i < bgs.length; i++) {
				bgs[i].setScaleFX(i == s ? 1.0f : sc);
				bgs[i].setScaleFY(i == s ? 1.0f : sc); 
				bgs[i].setFX(x);
				x += bgs[i].getWidth() + margin;
				bgs[i].selected = i == s; 			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	class Item extends EControl {
		Layer selection = Layers.getBgSelection();
		float fX, fscaleX, fscaleY;
		public boolean selected;
		
		BgParams owner;
		Layer bgLayer;
		int index;
		
		public Item(Layer bgLayer, BgParams owner, int index) {
			int w = selection.getWidth();
			int h = selection.getHeight();
			this.bgLayer = bgLayer;
			this.owner = owner;
			this.index = index;
			
			// The pivot is the centre of a box twice the selection frame's size, which is where
			// onRenderProc draws, so scaling keeps each thumbnail centred.
			setPivotX(w);
			setPivotY(h);
			
			setWidth(w*2);
			setHeight(h*2);
			
		}
		
		@Override
		public void onTouchUp(int x, int y) {
			owner.select(index);
		}

		@Override
		public void onRenderProc() {
			bgLayer.drawXYA((int) width / 2, (int) height / 2, 0f);
			if (selected) {
				selection.drawXYA((int) width / 2, (int) height / 2, 0f);
			}
		}
		
		@Override
		public void onActionProc() {
			super.onActionProc();
			
			// Each frame closes a tenth of the gap to the target: a scale of 0.8 heading to 1.0
			// becomes 0.82, then 0.838.
			scaleX = scaleX* .9f + fscaleX * .1f;
			scaleY = scaleY* .9f + fscaleY * .1f;
			x = x * .9f + fX * .1f;
		}
		
		public void setScaleFX(float x) {
			fscaleX = x;
		}
		
		public void setScaleFY(float y) {
			fscaleY = y;
		}
		
		public void setFX(float x) {
			fX = x;
		}
		
		/**
		 * Returns the target x, which can differ from the drawn x while the item is still easing.
		 */
		public float getX() {
			return fX;
		}
		
	}


	@Override
	public void onActionProc() {
		
	}
}
