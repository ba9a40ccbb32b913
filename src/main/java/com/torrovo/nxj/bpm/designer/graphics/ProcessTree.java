/*
 * Holds one root Process, given a new UniqueId when the tree is made, for the drawing's mediator
 * to reach.
 */
package com.torrovo.nxj.bpm.designer.graphics;

import com.torrovo.nxj.bpm.engine.processMediation.Process;
import com.torrovo.nxj.bpm.util.UniqueId;

/**
 * The processes of a drawing, under one root process.
 */
public class ProcessTree {
	private Process rootProcess = new Process(UniqueId.getId());

	public Process getRootProcess() {
		return rootProcess;
	}
}
