/*
 * Builds a process_node element that carries the id of the Process behind a FigProcessHolder; the
 * figure's meta object must be a Process for the cast to hold.
 */
package com.torrovo.nxj.bpm.designer.listeners;

import com.torrovo.nxj.bpm.designer.drawing.graphics.FigProcessHolder;
import com.torrovo.nxj.bpm.engine.processMediation.Process;

import org.jdom.Element;

/**
 * Turns the processes of the process tree into XML.
 */
public class ProcessTreeSelection {
	/** A process_node element naming the id of the figure's process. */
	public static Element getXMLfor(FigProcessHolder fig) {
		Element elem = new Element("process_node");
		elem.setAttribute("id", ((Process) fig.getMetaObject()).getId());
		return elem;
	}
}
