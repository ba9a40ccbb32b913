/*
 * A timer node. Its figure's fill shows whether it is active, and its edges are TimerToolEdges
 * drawn as named timer lines.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.designer.drawing.base.TimerToolEdge;
import com.torrovo.nxj.bpm.designer.drawing.graphics.FigTimerTool;

import java.awt.Color;

import org.tigris.gef.graph.presentation.NetEdge;

/**
 * A timer. Its figure shows whether it is live: orange when it is, grey while it is idle.
 */
public class TimerToolNode extends DesignerNode {
	public TimerToolNode() {
		super(new FigTimerTool());
		// New timers start out idle, so they are grey.
		setActive(false);
	}

	public void setActive(boolean active) {
		getFig().setFillColor(active ? Color.orange : Color.lightGray);
	}

	/** As setActive(active); with repaint true the drawing is repainted at once. */
	public void setActive(boolean active, boolean repaint) {
		setActive(active);
		if (repaint) {
			// damageAll asks the whole current editor to repaint, not just this figure.
			DesignerGlobals.curEditor().damageAll();
		}
	}

	public NetEdge makeEdge() {
		return new TimerToolEdge();
	}
}
