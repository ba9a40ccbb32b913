/*
 * The edge that TimerToolNode.makeEdge creates. Its one TimerToolLine is made together with the
 * edge and owned by it.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.drawing.graphics.TimerToolLine;

import org.tigris.gef.base.Layer;
import org.tigris.gef.presentation.FigEdge;
import org.tigris.gef.presentation.FigEdgePoly;

/**
 * The edge a timer starts: a ConnectionEdge drawn as one TimerToolLine.
 */
public class TimerToolEdge extends ConnectionEdge {
	private TimerToolLine timerLine = new TimerToolLine();

	public TimerToolEdge() {
		timerLine.setOwner(this);
	}

	public FigEdge makePresentation(Layer lay) {
		// Returns the same line for any layer and on every call, so the edge has exactly one
		// presentation.
		return timerLine;
	}

	public FigEdgePoly getLine() {
		return timerLine;
	}
}
