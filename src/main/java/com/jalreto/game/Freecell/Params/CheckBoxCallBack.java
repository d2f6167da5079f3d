/*
 * Receives the check box whose state a CheckBoxLegended row saw change.
 */
package com.jalreto.game.Freecell.Params;

import com.jalreto.game.lib.CheckBox;

public interface CheckBoxCallBack {
	void onChange(CheckBox c);
}
