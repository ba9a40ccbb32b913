/*
 * The base of the designer's edges; subclasses such as TimerToolEdge return the single polyline
 * figure that draws them.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import org.tigris.gef.graph.presentation.NetEdge;
import org.tigris.gef.presentation.FigEdgePoly;

/**
 * An edge of the designer, drawn as one line.
 */
public abstract class DesignerBaseEdge extends NetEdge {
	public abstract FigEdgePoly getLine();
}
