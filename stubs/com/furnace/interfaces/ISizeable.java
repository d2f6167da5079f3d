// Stand-in for the furnace engine's sizing interface (the real engine cannot be had).
package com.furnace.interfaces;

public interface ISizeable {
	float getWidth();

	float getHeight();

	void setWidth(float value);

	void setHeight(float value);
}
