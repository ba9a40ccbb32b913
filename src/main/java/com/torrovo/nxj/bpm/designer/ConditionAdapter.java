/*
 * Replaces the root process's condition list with the graph model's current edges, so after each
 * call the conditions are exactly those edges, in the model's order.
 */
package com.torrovo.nxj.bpm.designer;

import com.torrovo.nxj.bpm.engine.processMediation.Process;

import java.util.Vector;

/**
 * Keeps a process's conditions in step with the edges of its drawing.
 */
public class ConditionAdapter {
	/**
	 * Rebuilds the root process's conditions: one for each edge of the drawing.
	 * 
	 * @param markChanged true also marks the drawing as needing to be saved
	 */
	public void updateAllConditions(
		ProcessMediator processMediator,
		Process rootProcess,
		DrawingMediator drawingMediator,
		boolean markChanged) {
		Vector conditions = rootProcess.getConditions();
		// Clearing first keeps edges that were removed from the drawing from staying on as
		// conditions.
		conditions.removeAllElements();
		conditions.addAll(processMediator.getDrawingPanel().getGraphModel().getEdges());
		if (markChanged) {
			processMediator.getDrawingPanel().setShouldSave(true);
		}
	}
}
