/*
 * The figure of a branching point: a 70 by 40 box with a light fill, named by the and flag.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import java.awt.Color;

/**
 * The figure of a branching point.
 */
public class LogicFig extends DesignerBaseFig {
	/**
	 * @param and true for a point that takes every outgoing path ("And"), false for one that
	 *            takes a single path (a "Decision")
	 */
	public LogicFig(boolean and) {
		super(0, 0, 70, 40, and ? "And" : "Decision");
		setFillColor(new Color(255, 230, 200));
	}
}
