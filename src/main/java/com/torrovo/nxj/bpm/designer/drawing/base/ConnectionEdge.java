/*
 * A graph edge whose presentation is one ProcessNodeLine made together with the edge.
 * makePresentation ignores the layer and returns that same line every time.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessNodeLine;
import com.torrovo.nxj.bpm.engine.processMediation.ProcessMediationObject;

import org.tigris.gef.base.Layer;
import org.tigris.gef.presentation.FigEdge;
import org.tigris.gef.presentation.FigEdgePoly;

public class ConnectionEdge extends DesignerBaseEdge {

	private ProcessMediationObject processMediationObject;
	private ProcessNodeLine edgeLine = new ProcessNodeLine();
	private Object metaObject;
	public ConnectionEdge() {
		super();
		// Links the line back to this edge as its owner.
		edgeLine.setOwner(this);
	}
	public String getId() {
		return this.toString();
	}

	
	public FigEdge makePresentation(Layer lay) {
		return edgeLine;
	}

	public FigEdgePoly getLine() {
		return edgeLine;
	}

}
