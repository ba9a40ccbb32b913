/*
 * A plain GEF SelectionManager bound to the given editor, which gives the designer's selection its
 * own type.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.SelectionManager;

/**
 * The selection of a DesignerEditor.
 */
public class DesignerSelectionManager extends SelectionManager {
	public DesignerSelectionManager(Editor ed) {
		super(ed);
	}
}
