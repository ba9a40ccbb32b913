/*
 * A timer line whose private data, set by updateText, is drawn beside its centre; a line from
 * "Timer" to "Activity" reads "Timer -> Activity".
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import java.awt.Graphics;
import java.awt.Point;

/**
 * The line from a timer to what it times, showing its text (its private data) at its middle.
 */
public class TimerToolLine extends ProcessNodeLine {
	/** Sets the text to the names of the source timer and the target. */
	public void updateText() {
		setPrivateData(getSourceFigNode().getPrivateData() + " -> " + getDestFigNode().getPrivateData());
	}

	public void paint(Graphics g) {
		super.paint(g);
		// No text is drawn until updateText or setPrivateData has set one.
		if (getPrivateData() != null) {
			Point c = center();
			g.drawString(getPrivateData(), c.x + 4, c.y - 4);
		}
	}
}
