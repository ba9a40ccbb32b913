/*
 * The stop node: an 80 by 40 box named "Stop", first placed at (360, 260).
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;

/**
 * Where a process ends.
 */
public class StopNode extends DesignerNode {
	public StopNode() {
		super(new DesignerBaseFig(360, 260, 80, 40, "Stop"));
	}
}
