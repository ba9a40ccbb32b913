/*
 * Pairs a drawing's process tree, whose root process gets a new id when it is made, with the
 * ConditionAdapter used to rebuild that root's conditions.
 */
package com.torrovo.nxj.bpm.designer;

import com.torrovo.nxj.bpm.designer.graphics.ProcessTree;

/**
 * A drawing's process tree, and the adapter that keeps its conditions in step with the drawing.
 */
public class DrawingMediator {
	private ProcessTree processTree = new ProcessTree();
	private ConditionAdapter conditionAdapter = new ConditionAdapter();

	public ProcessTree getProcessTree() {
		return processTree;
	}

	public ConditionAdapter getConditionAdapter() {
		return conditionAdapter;
	}
}
