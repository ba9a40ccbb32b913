/*
 * Links one DrawingPanel to its own DrawingMediator. DrawingPanel makes one per panel and hands it
 * to its editor, which gives the editor a way back to the panel and the process tree.
 */
package com.torrovo.nxj.bpm.designer;

import com.torrovo.nxj.bpm.designer.graphics.DrawingPanel;

/**
 * Joins a drawing to the processes it stands for.
 */
public class ProcessMediator {
	private DrawingPanel drawingPanel;
	private DrawingMediator drawingMediator = new DrawingMediator();

	public ProcessMediator(DrawingPanel drawingPanel) {
		this.drawingPanel = drawingPanel;
	}

	public DrawingPanel getDrawingPanel() {
		return drawingPanel;
	}

	public DrawingMediator getDrawingMediator() {
		return drawingMediator;
	}
}
