// Stand-in for GEF's FigNode (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.presentation;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/** The figure of a graph node: a box holding port figures, and the edge figures that meet it. */
public class FigNode extends Fig {
    protected Vector _portFigs = new Vector();
    protected Vector _figEdges = new Vector();

    public FigNode(int x, int y, int w, int h) {
        super(x, y, w, h);
    }

    /** Makes f the figure of port: f is owned by the port and drawn as part of this node. */
    public void bindPort(Object port, Fig f) {
        f.setOwner(port);
        f._group = this;
        if (!_portFigs.contains(f))
            _portFigs.addElement(f);
    }

    public Fig getPortFig(Object port) {
        for (int i = 0; i < _portFigs.size(); i++) {
            Fig f = (Fig) _portFigs.elementAt(i);
            if (f.getOwner() == port)
                return f;
        }
        return null;
    }

    /** The port figure whose centre lies nearest p, or null when there is none. */
    public Fig nearestPortFig(Point p) {
        Fig best = null;
        for (int i = 0; i < _portFigs.size(); i++) {
            Fig f = (Fig) _portFigs.elementAt(i);
            if (best == null || f.center().distance(p) < best.center().distance(p))
                best = f;
        }
        return best;
    }

    public void addFigEdge(FigEdge fe) {
        if (!_figEdges.contains(fe))
            _figEdges.addElement(fe);
    }

    public void removeFigEdge(FigEdge fe) {
        _figEdges.removeElement(fe);
    }

    public void paint(Graphics g) {
        super.paint(g);
        for (int i = 0; i < _portFigs.size(); i++)
            ((Fig) _portFigs.elementAt(i)).paint(g);
    }
}
