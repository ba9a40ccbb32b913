// Stand-in for GEF's ModeCreateEdge (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.event.MouseEvent;

import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigEdge;
import org.tigris.gef.presentation.FigEdgePoly;
import org.tigris.gef.presentation.FigNode;

/**
 * A press on a node starts a line at its port nearest the mouse, a drag moves the line's end, and a
 * release on another node joins the two nearest ports with a new edge in the graph model and selects it.
 */
public class ModeCreateEdge extends ModeCreate {
    private Fig _end;

    public ModeCreateEdge(Editor par) {
        super(par);
    }

    public Fig createNewItem(MouseEvent me, int snapX, int snapY) {
        Fig f = editor.hit(snapX, snapY);
        Fig port = f instanceof FigNode ? ((FigNode) f).nearestPortFig(me.getPoint()) : null;
        if (port == null)
            return null;
        FigEdge line = new FigEdgePoly();
        line.setSourceFigNode((FigNode) f);
        line.setSourcePortFig(port);
        _end = new Fig(snapX, snapY, 0, 0);
        line.setDestPortFig(_end);
        return line;
    }

    public void mouseDragged(MouseEvent me) {
        if (_newItem == null)
            return;
        _end.setBounds(me.getX(), me.getY(), 0, 0);
        me.consume();
    }

    public void mouseReleased(MouseEvent me) {
        FigEdge line = (FigEdge) _newItem;
        _newItem = null;
        if (line == null)
            return;
        Fig f = editor.hit(me.getX(), me.getY());
        Fig port = f instanceof FigNode && f != line.getSourceFigNode() ? ((FigNode) f).nearestPortFig(me.getPoint()) : null;
        if (port != null) {
            // Nothing asks whether the two ports may be joined, unlike GEF's ModeCreateEdge, which
            // asks the graph model before it connects them.
            Object edge = ((MutableGraphModel) editor.getGraphModel()).connect(line.getSourcePortFig().getOwner(), port.getOwner());
            editor.getSelectionManager().select(editor.getLayerManager().getActiveLayer().presentationFor(edge));
        }
        // The mode does not end here, unlike GEF's ModeCreateEdge, which calls done() after the
        // release.
        me.consume();
    }

    public void start() {
        _newItem = null;
    }
}
