/*
 * A check box whose on and off images come from the shared Layers set.
 */
package com.jalreto.game.Freecell.Params;

import com.furnace.Layer;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.lib.CheckBox;

public class Box extends CheckBox {

	@Override
	protected Layer getOn() {
		return Layers.getCheckBoxOn();
	}

	@Override
	protected Layer getOff() {
		return Layers.getCheckBoxOff();
	}

}
