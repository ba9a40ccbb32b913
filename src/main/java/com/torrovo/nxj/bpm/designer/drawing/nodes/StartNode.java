/*
 * The start node: an 80 by 40 box named "Start", first placed at (60, 60).
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;

/**
 * Where a process starts.
 */
public class StartNode extends DesignerNode {
	public StartNode() {
		super(new DesignerBaseFig(60, 60, 80, 40, "Start"));
	}
}
