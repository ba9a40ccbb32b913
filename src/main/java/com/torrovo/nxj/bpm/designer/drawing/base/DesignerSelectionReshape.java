package com.torrovo.nxj.bpm.designer.drawing.base;

/**
 * Reshaping of a selected figure.
 */
public class DesignerSelectionReshape {
	/** Whether the ends of a line are being dragged; a release ends it. */
	public static boolean IS_DRAGGING_ENDPOINTS = false;
}
