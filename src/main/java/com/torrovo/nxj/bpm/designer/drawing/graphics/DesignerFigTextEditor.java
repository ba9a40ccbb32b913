package com.torrovo.nxj.bpm.designer.drawing.graphics;

/**
 * The in-place editor of a figure's text.
 */
public class DesignerFigTextEditor {
	/** Ends in-place editing; no figure of the drawing is edited in place, so none is open. */
	public static void remove() {
	}
}
