/*
 * Keeps, in a static field shared by all instances, the drawing panel last set as current, and
 * gives each instance its own DrawingListener.
 */
package com.torrovo.nxj.bpm.designer.listeners;

import com.torrovo.nxj.bpm.designer.graphics.DrawingPanel;

/**
 * Knows the drawing the user last pressed in, and holds the listener of a drawing.
 */
public class DesignerFrameListener {
	/**
	 * Null until setCurrentDrawingPanel is called.
	 */
	private static DrawingPanel currentDrawingPanel;
	private DrawingListener drawingListener = new DrawingListener();

	public static DrawingPanel getCurrentDrawingPanel() {
		return currentDrawingPanel;
	}

	public static void setCurrentDrawingPanel(DrawingPanel drawingPanel) {
		currentDrawingPanel = drawingPanel;
	}

	public DrawingListener getDrawingListener() {
		return drawingListener;
	}
}
