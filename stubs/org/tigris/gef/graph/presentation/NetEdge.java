// Stand-in for GEF's NetEdge (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import org.tigris.gef.base.Layer;
import org.tigris.gef.presentation.FigEdge;

/** An edge of the graph, from a source port to a destination port. */
public abstract class NetEdge {
    private NetPort _sourcePort, _destPort;

    public NetPort getSourcePort() {
        return _sourcePort;
    }

    public NetPort getDestPort() {
        return _destPort;
    }

    public void connect(NetPort s, NetPort d) {
        _sourcePort = s;
        _destPort = d;
        s.getEdges().addElement(this);
        d.getEdges().addElement(this);
    }

    /** Detaches this edge from both its ports. */
    public void dispose() {
        if (_sourcePort != null)
            _sourcePort.getEdges().removeElement(this);
        if (_destPort != null)
            _destPort.getEdges().removeElement(this);
    }

    public abstract FigEdge makePresentation(Layer lay);
}
