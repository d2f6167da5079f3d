// Stand-in for the furnace engine's scene-graph node (the real engine cannot be had).
package com.furnace.node;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.furnace.Engine;

import java.util.ArrayList;

/**
 * A node with children. x, y, scale and pivot (in the parent's coordinates) apply to the node and
 * its children when rendered: translate(x, y), then scale(scaleX, scaleY) about (pivotX, pivotY).
 * onAction(): when enabled and visible, onActionProc() then actionChildren(). onRender(): when
 * visible, save the canvas, apply the transform, onRenderProc(), renderChildren(), restore.
 */
public class Container {
	public float x, y, scaleX = 1f, scaleY = 1f, pivotX, pivotY;
	public boolean enabled = true, visible = true;
	protected ArrayList<Container> children = new ArrayList<Container>();
	/** The canvas matrix of the last onRender (null before it): maps local to virtual coordinates. */
	protected Matrix renderedMatrix;

	public void addChild(Container c) { children.add(c); }
	public void removeAllChildren() { children.clear(); }

	public void onAction() {
		if (enabled && visible) {
			onActionProc();
			actionChildren();
		}
	}

	public void onActionProc() { }

	public void actionChildren() {
		for (Container c : new ArrayList<Container>(children))
			c.onAction();
	}

	@SuppressWarnings("deprecation")
	public void onRender() {
		if (!visible)
			return;
		Canvas canvas = Engine.getCanvas();
		canvas.save();
		canvas.translate(x, y);
		if (scaleX != 1f || scaleY != 1f)
			canvas.scale(scaleX, scaleY, pivotX, pivotY);
		if (renderedMatrix == null)
			renderedMatrix = new Matrix();
		canvas.getMatrix(renderedMatrix);
		onRenderProc();
		renderChildren();
		canvas.restore();
	}

	public void onRenderProc() { }

	public void renderChildren() {
		for (Container c : new ArrayList<Container>(children))
			c.onRender();
	}

	public void setX(float x) { this.x = x; }
	public float getX() { return x; }
	public void setY(float y) { this.y = y; }
	public float getY() { return y; }
	public void setPivotX(float v) { pivotX = v; }
	public void setPivotY(float v) { pivotY = v; }
	public void setEnabled(boolean b) { enabled = b; }
	public boolean isEnabled() { return enabled; }
	public void setVisible(boolean b) { visible = b; }
	public boolean isVisible() { return visible; }
}
