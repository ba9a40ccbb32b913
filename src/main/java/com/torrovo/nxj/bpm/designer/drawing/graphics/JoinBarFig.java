/*
 * A black bar figure, upright or level, that can drop the port figures no edge of it uses.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import java.awt.Color;

import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigEdge;

/**
 * The bar where parallel paths join.
 */
public class JoinBarFig extends DesignerBaseFig {
	/** @param vertical true for an upright bar, false for a level one */
	public JoinBarFig(boolean vertical) {
		super(0, 0, vertical ? 10 : 80, vertical ? 80 : 10, "");
		setFillColor(Color.black);
	}

	/** Drops the port figures that no edge of this bar starts or ends at. */
	public void removeUnusedPortFigs() {
		Fig[] ports = getConnectionPorts();
		for (int i = 0; i < ports.length; i++) {
			boolean used = false;
			// A port is kept if any edge attached to this figure uses it at either end.
			for (int j = 0; j < _figEdges.size(); j++) {
				FigEdge edge = (FigEdge) _figEdges.elementAt(j);
				used = used || edge.getSourcePortFig() == ports[i] || edge.getDestPortFig() == ports[i];
			}
			if (!used) {
				// Removal works from ports, the copy made by getConnectionPorts, so the loop is
				// not disturbed as _portFigs shrinks.
				_portFigs.removeElement(ports[i]);
			}
		}
	}
}
