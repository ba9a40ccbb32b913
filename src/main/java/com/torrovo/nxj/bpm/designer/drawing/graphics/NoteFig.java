/*
 * A note figure, 120 by 60, named "Note", with a pale yellow fill.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import java.awt.Color;

/**
 * A note on the drawing.
 */
public class NoteFig extends DesignerBaseFig {
	public NoteFig() {
		super(0, 0, 120, 60, "Note");
		setFillColor(new Color(255, 255, 200));
	}
}
