// Stand-in for GEF's ModePlace (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import org.tigris.gef.graph.GraphFactory;
import org.tigris.gef.graph.presentation.NetNode;
import org.tigris.gef.presentation.FigNode;

/** A press makes a node with the factory and centres its figure on the mouse; a drag moves it. */
public class ModePlace extends FigModifyingModeImpl {
    private GraphFactory _factory;
    private String _instructions;
    protected Object _node;
    protected FigNode _pers;
    /**
     * Never read in this stub, and nothing adds the placed node to the graph model on release,
     * unlike GEF's ModePlace, which adds the node and, when this flag is set, its related edges.
     */
    protected boolean _addRelatedEdges = true;

    public ModePlace(GraphFactory gf) {
        this(gf, "Click to place a node");
    }

    public ModePlace(GraphFactory gf, String instructions) {
        _factory = gf;
        _instructions = instructions;
    }

    public String instructions() {
        return _instructions;
    }

    public void mousePressed(MouseEvent me) {
        _node = _factory.makeNode();
        _pers = ((NetNode) _node).makePresentation(editor.getLayerManager().getActiveLayer());
        mouseDragged(me);
    }

    public void mouseDragged(MouseEvent me) {
        if (_pers == null)
            return;
        Point c = _pers.center();
        _pers.translate(me.getX() - c.x, me.getY() - c.y);
        me.consume();
    }

    public void paint(Graphics g) {
        if (_pers != null)
            _pers.paint(g);
    }
}
