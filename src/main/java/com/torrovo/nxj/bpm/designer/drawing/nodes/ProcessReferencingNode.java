/*
 * Implemented by ActivityNode, which returns its own figure.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import org.tigris.gef.presentation.Fig;

/**
 * A node that stands for a process.
 */
public interface ProcessReferencingNode {
	public Fig getProcessFig();
}
