// Stand-in for GEF's DefaultGraphModel (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import java.util.List;
import java.util.Vector;

import org.tigris.gef.base.Layer;
import org.tigris.gef.base.LayerPerspective;
import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.presentation.FigEdge;
import org.tigris.gef.presentation.FigNode;

/** Nodes and edges in two lists; every LayerPerspective showing the model gets a figure for each. */
public class DefaultGraphModel implements MutableGraphModel {
    private Vector _nodes = new Vector();
    private Vector _edges = new Vector();
    private Vector _layers = new Vector();

    public List getNodes() {
        return _nodes;
    }

    public List getEdges() {
        return _edges;
    }

    public void addLayer(LayerPerspective lay) {
        _layers.addElement(lay);
    }

    public boolean canAddNode(Object node) {
        return node != null && !_nodes.contains(node);
    }

    public void addNode(Object node) {
        // Each registered layer gets its figure straight from this method, unlike GEF's
        // DefaultGraphModel, which fires a node-added event to its graph listeners.
        _nodes.addElement(node);
        for (int i = 0; i < _layers.size(); i++) {
            Layer lay = (Layer) _layers.elementAt(i);
            if (lay.presentationFor(node) == null)
                lay.add(((NetNode) node).makePresentation(lay));
        }
    }

    /** Adds the edges at the node's ports whose both ends are in the model. */
    public void addNodeRelatedEdges(Object node) {
        Vector ports = ((NetNode) node).getPorts();
        for (int i = 0; i < ports.size(); i++) {
            Vector edges = ((NetPort) ports.elementAt(i)).getEdges();
            for (int j = 0; j < edges.size(); j++) {
                NetEdge edge = (NetEdge) edges.elementAt(j);
                if (!_edges.contains(edge) && _nodes.contains(edge.getSourcePort().getParentNode())
                    && _nodes.contains(edge.getDestPort().getParentNode()))
                    addEdge(edge);
            }
        }
    }

    public void removeNode(Object node) {
        // This stub only drops the node from the list: no layer removes its figure, unlike GEF's
        // DefaultGraphModel, which tells its listeners of the removal.
        _nodes.removeElement(node);
    }

    public void removeEdge(Object edge) {
        _edges.removeElement(edge);
    }

    public Object connect(Object srcPort, Object destPort) {
        NetPort s = (NetPort) srcPort;
        NetEdge edge = s.getParentNode().makeEdge();
        edge.connect(s, (NetPort) destPort);
        addEdge(edge);
        return edge;
    }

    private void addEdge(NetEdge edge) {
        _edges.addElement(edge);
        for (int i = 0; i < _layers.size(); i++) {
            Layer lay = (Layer) _layers.elementAt(i);
            FigEdge fe = (FigEdge) lay.presentationFor(edge);
            if (fe == null) {
                fe = edge.makePresentation(lay);
                lay.add(fe);
            }
            FigNode src = (FigNode) lay.presentationFor(edge.getSourcePort().getParentNode());
            FigNode dest = (FigNode) lay.presentationFor(edge.getDestPort().getParentNode());
            fe.setSourcePortFig(src.getPortFig(edge.getSourcePort()));
            fe.setSourceFigNode(src);
            fe.setDestPortFig(dest.getPortFig(edge.getDestPort()));
            fe.setDestFigNode(dest);
            src.addFigEdge(fe);
            dest.addFigEdge(fe);
        }
    }
}
