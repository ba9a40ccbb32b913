/*
 * The node for an activity. The public constructor makes a ProcessFig on a Process with a new
 * UniqueId, while subclasses pass in their own figure instead.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.engine.processMediation.Process;
import com.torrovo.nxj.bpm.util.UniqueId;

import org.tigris.gef.presentation.Fig;

/**
 * An activity: a ProcessFig on a new Process.
 */
public class ActivityNode extends DesignerNode implements ProcessReferencingNode {
	public ActivityNode() {
		this(new ProcessFig(new Process(UniqueId.getId())));
	}

	protected ActivityNode(DesignerBaseFig fig) {
		super(fig);
	}

	public Fig getProcessFig() {
		// The node's own figure serves as its process figure.
		return getFig();
	}
}
