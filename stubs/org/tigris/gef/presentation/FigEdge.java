// Stand-in for GEF's FigEdge (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.presentation;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/** The figure of a graph edge: a line between the centres of its source and destination port figures. */
public class FigEdge extends Fig {
    private Fig _sourcePortFig, _destPortFig;
    private FigNode _sourceFigNode, _destFigNode;

    public Fig getSourcePortFig() {
        return _sourcePortFig;
    }

    public void setSourcePortFig(Fig f) {
        _sourcePortFig = f;
    }

    public Fig getDestPortFig() {
        return _destPortFig;
    }

    public void setDestPortFig(Fig f) {
        _destPortFig = f;
    }

    public FigNode getSourceFigNode() {
        return _sourceFigNode;
    }

    public void setSourceFigNode(FigNode f) {
        _sourceFigNode = f;
    }

    public FigNode getDestFigNode() {
        return _destFigNode;
    }

    public void setDestFigNode(FigNode f) {
        _destFigNode = f;
    }

    /** The box spanning both ends; an edge has no place of its own. */
    public Rectangle getBounds() {
        Rectangle r = new Rectangle(_sourcePortFig.center());
        r.add(_destPortFig.center());
        return r;
    }

    /** True when the line passes within 3 pixels of r. */
    public boolean hit(Rectangle r) {
        Rectangle near = new Rectangle(r);
        near.grow(3, 3);
        Point p1 = _sourcePortFig.center(), p2 = _destPortFig.center();
        return near.intersectsLine(p1.x, p1.y, p2.x, p2.y);
    }

    public void paint(Graphics g) {
        // No arrowheads are drawn, unlike GEF's FigEdge, which also paints its source and
        // destination arrowheads.
        Point p1 = _sourcePortFig.center(), p2 = _destPortFig.center();
        g.setColor(_lineColor);
        g.drawLine(p1.x, p1.y, p2.x, p2.y);
    }
}
