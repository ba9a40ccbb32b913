/*
 * The base figure of every node. Four 6 by 6 port figures sit on the box's sides, and setBounds
 * keeps each one centred on its side's midpoint. The name, kept as private data, is painted
 * centred in the box. DesignerNode binds a port to each of these port figures, and JoinBarFig can
 * drop the ones no edge uses.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import java.awt.Graphics;

import org.jdom.Element;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigNode;

/**
 * A designer figure: a box showing its name (its private data), with a connection port at the
 * middle of each side.
 */
public class DesignerBaseFig extends FigNode {
	/** The port figures at the top, right, bottom and left, placed again whenever the box moves. */
	private Fig[] sides = new Fig[4];

	public DesignerBaseFig(int x, int y, int w, int h, String name) {
		super(x, y, w, h);
		for (int i = 0; i < sides.length; i++) {
			sides[i] = new Fig(0, 0, 6, 6);
			_portFigs.addElement(sides[i]);
		}
		// Moves the ports, which were created at (0, 0), onto the box's side midpoints.
		setBounds(x, y, w, h);
		setPrivateData(name);
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		// Each port is centred on its side's midpoint; for a box at (0, 0) sized 100 by 60, the
		// top port's corner is at (47, -3) and the right port's at (97, 27).
		sides[0].setBounds(x + w / 2 - 3, y - 3, 6, 6);
		sides[1].setBounds(x + w - 3, y + h / 2 - 3, 6, 6);
		sides[2].setBounds(x + w / 2 - 3, y + h - 3, 6, 6);
		sides[3].setBounds(x - 3, y + h / 2 - 3, 6, 6);
	}

	/** The port figures this figure still has. */
	public Fig[] getConnectionPorts() {
		// Returns a fresh array, so a caller may keep looping over it while _portFigs shrinks.
		Fig[] ports = new Fig[_portFigs.size()];
		_portFigs.copyInto(ports);
		return ports;
	}

	/** The port of the i-th connection port figure. */
	public Object getPort(int i) {
		return getConnectionPorts()[i].getOwner();
	}

	/** Records lane as the enclosing figure of fig when the lane wholly holds it. */
	public void doSwimlaneUnderMeCheck(Fig fig, SwimLaneFig lane) {
		if (lane.getBounds().contains(fig.getBounds())) {
			fig.setEnclosingFig(lane);
		}
	}

	/** Takes the bounds, and the name where one is given, from an element of XMLDrawingManager. */
	public void initFig(Element elem) {
		setBounds(
			Integer.parseInt(elem.getAttributeValue("x")),
			Integer.parseInt(elem.getAttributeValue("y")),
			Integer.parseInt(elem.getAttributeValue("width")),
			Integer.parseInt(elem.getAttributeValue("height")));
		if (elem.getAttributeValue("name") != null) {
			setPrivateData(elem.getAttributeValue("name"));
		}
	}

	public void paint(Graphics g) {
		super.paint(g);
		// The text is centred horizontally, and its baseline sits 5 pixels below the box's middle.
		int textWidth = g.getFontMetrics().stringWidth(getPrivateData());
		g.drawString(getPrivateData(), _x + (_w - textWidth) / 2, _y + _h / 2 + 5);
	}
}
