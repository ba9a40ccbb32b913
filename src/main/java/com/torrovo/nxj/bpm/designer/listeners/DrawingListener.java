/*
 * Owns one DrawingPopupListener, made along with it, for its drawing's popup menu.
 */
package com.torrovo.nxj.bpm.designer.listeners;

/**
 * Holds the popup listener of a drawing.
 */
public class DrawingListener {
	private DrawingPopupListener drawingPopupListener = new DrawingPopupListener();

	public DrawingPopupListener getDrawingPopupListener() {
		return drawingPopupListener;
	}
}
