/*
 * Static state shared by the whole designer. The editor slot passes through to GEF's Globals,
 * while the mode and the frame are kept here. Tool buttons set the mode, and nextMode resets it.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.DesignerFrame;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.FigModifyingMode;
import org.tigris.gef.base.Globals;

/**
 * The designer's globals: the current editor (kept in Globals), the frame, and the global mode,
 * which an editor takes when the mouse enters it. The global mode is a DesignerModeSelect until a
 * tool is picked.
 */
public class DesignerGlobals {
	/**
	 * One shared select instance is reused each time nextMode runs, instead of making a new one.
	 */
	private static FigModifyingMode defaultMode = new DesignerModeSelect();
	private static FigModifyingMode mode = defaultMode;
	/**
	 * Null until a DesignerFrame's constructor registers itself.
	 */
	private static DesignerFrame designerFrame;

	public static Editor curEditor() {
		return Globals.curEditor();
	}

	public static void curEditor(Editor editor) {
		Globals.curEditor(editor);
	}

	public static FigModifyingMode mode() {
		return mode;
	}

	public static void mode(FigModifyingMode m) {
		mode = m;
	}

	/** Sets the global mode back to the DesignerModeSelect. */
	public static void nextMode() {
		mode = defaultMode;
	}

	public static void clearStatus() {
		Globals.showStatus("");
	}

	public static DesignerFrame getDesignerFrame() {
		return designerFrame;
	}

	public static void setDesignerFrame(DesignerFrame frame) {
		designerFrame = frame;
	}
}
