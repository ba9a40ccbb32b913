/*
 * An activity node drawn with a Decision LogicFig in place of a ProcessFig, so no Process is made
 * for it.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.graphics.LogicFig;

/**
 * A decision: an activity drawn as a LogicFig that takes a single path.
 */
public class FigDecisionNode extends ActivityNode {
	public FigDecisionNode() {
		super(new LogicFig(false));
	}
}
