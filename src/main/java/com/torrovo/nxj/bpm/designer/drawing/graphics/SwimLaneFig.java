/*
 * A swim lane figure, 600 by 150 by default. It is built from an XML element either at
 * construction or later, and can then be moved to a given spot.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import org.jdom.Element;

/**
 * A swim lane: a band of the drawing, known by its id, that holds the figures of one party.
 */
public class SwimLaneFig extends DesignerBaseFig {
	private String swimLaneId;

	/**
	 * @param init true builds the lane from elem at once; false leaves that to initFig
	 */
	public SwimLaneFig(Element elem, boolean init) {
		super(0, 0, 600, 150, "Swim lane");
		if (init) {
			initFig(elem);
		}
	}

	public void setSwimLaneId(String swimLaneId) {
		this.swimLaneId = swimLaneId;
	}

	/** Builds the lane from elem; x and y, where given, place it there instead. */
	public void initFig(Element elem, Integer x, Integer y) {
		initFig(elem);
		// A null coordinate translates by zero on that axis, so the element's value stays; for
		// example, x = 50 with an element x of 10 moves the lane right by 40.
		translate(x == null ? 0 : x.intValue() - _x, y == null ? 0 : y.intValue() - _y);
	}
}
