/*
 * The mode that the Connect button sets. Starting it only resets the global mode, so that a later
 * mouse entry brings back a select.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;

import org.tigris.gef.base.FigModifyingModeImpl;

/**
 * The Connect tool's mode. While it is on top, DesignerModeManager turns the next press into a
 * DesignerModeCreateEdge.
 */
public class ConnectionNode extends FigModifyingModeImpl {
	public void start() {
		DesignerGlobals.nextMode();
	}
}
