/*
 * Writes one figure as a JDOM element: the tag names the figure's kind, and the attributes hold
 * its bounds and, optionally, its name. The attribute names match those that
 * DesignerBaseFig.initFig reads, so an element can rebuild the figure's box.
 */
package com.torrovo.nxj.bpm.designer;

import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.JoinBarFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.LogicFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.NoteFig;

import java.awt.Rectangle;

import org.jdom.Element;

/**
 * Turns the drawing's figures into XML.
 */
public class XMLDrawingManager {
	/**
	 * The element of a LogicFig, JoinBarFig, NoteFig or swim lane, holding its bounds, as
	 * DesignerBaseFig.initFig reads them back.
	 * 
	 * @param withName true also writes the figure's name; without it a rebuilt figure keeps the
	 *            name its kind starts with
	 */
	public Element convertFigToElement(DesignerBaseFig fig, boolean withName) {
		// Any figure that is none of the three kinds tested below, a SwimLaneFig included, is
		// written as a swim lane.
		String name = "swimlane_node";
		if (fig instanceof LogicFig) {
			name = "logic_node";
		} else if (fig instanceof JoinBarFig) {
			name = "joinbar_node";
		} else if (fig instanceof NoteFig) {
			name = "note_node";
		}
		Element elem = new Element(name);
		// The bounds are written as decimal strings; for example, a box at (10, 20) sized 100 by
		// 60 gives x="10" y="20" width="100" height="60".
		Rectangle r = fig.getBounds();
		elem.setAttribute("x", String.valueOf(r.x));
		elem.setAttribute("y", String.valueOf(r.y));
		elem.setAttribute("width", String.valueOf(r.width));
		elem.setAttribute("height", String.valueOf(r.height));
		if (withName) {
			elem.setAttribute("name", fig.getPrivateData());
		}
		return elem;
	}
}
