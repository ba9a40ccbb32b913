/*
 * Adds no behaviour to FigModifyingModeImpl; it is built with the editor as its parent, unlike the
 * pan and connect modes.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.FigModifyingModeImpl;

/**
 * The mode kept above DesignerModeSelect for popup clicks; it passes every event on, and the
 * editor itself opens the popup of an empty area.
 */
public class DesignerModePopup extends FigModifyingModeImpl {
	public DesignerModePopup(Editor par) {
		super(par);
	}
}
