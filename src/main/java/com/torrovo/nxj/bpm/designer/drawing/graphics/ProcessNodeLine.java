/*
 * The polyline for edges between process nodes, with a delete that can also take the edge out of
 * the current editor's graph model.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;

import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.graph.presentation.NetEdge;
import org.tigris.gef.presentation.FigEdgePoly;

/**
 * The line of an edge between two nodes of a process.
 */
public class ProcessNodeLine extends FigEdgePoly {
	/** Takes this line off the drawing; with withEdge true its edge also leaves the graph model. */
	public void delete(boolean withEdge) {
		// The figure goes first; the edge is then disposed and removed from the model, which must
		// be a MutableGraphModel for the cast to hold.
		delete();
		if (withEdge) {
			((NetEdge) getOwner()).dispose();
			((MutableGraphModel) DesignerGlobals.curEditor().getGraphModel()).removeEdge(getOwner());
		}
	}
}
