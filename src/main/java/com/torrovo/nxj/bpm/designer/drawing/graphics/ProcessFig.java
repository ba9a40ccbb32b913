/*
 * An activity figure that holds the Process it was built for, returned by getMetaObject. It can
 * also record which of the current editor's swim lanes wholly contains it.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerEditor;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.engine.processMediation.Process;

import java.awt.Color;
import java.util.Enumeration;

/**
 * The figure of an activity: the Process it stands for, named "Activity".
 */
public class ProcessFig extends DesignerBaseFig implements FigProcessHolder {
	private Process process;

	public ProcessFig(Process process) {
		super(0, 0, 100, 60, "Activity");
		this.process = process;
		setFillColor(new Color(220, 235, 255));
	}

	public Object getMetaObject() {
		return process;
	}

	/** Checks this activity against each swim lane of the current editor. */
	public void doSwimlaneActivityCheck() {
		// Every lane is tried, so where lanes overlap, the last one that holds this figure is the
		// one recorded; a lane that does not hold it leaves any earlier record in place.
		Enumeration lanes = ((DesignerEditor) DesignerGlobals.curEditor()).getSwimLanes();
		while (lanes.hasMoreElements()) {
			doSwimlaneUnderMeCheck(this, (SwimLaneFig) lanes.nextElement());
		}
	}
}
