// Stand-in for GEF's NetPort (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import java.util.Vector;

/** A port of a node, and the edges that meet there. */
public class NetPort {
    private NetNode _parent;
    private Vector _edges = new Vector();

    public NetPort(NetNode parent) {
        _parent = parent;
        parent.getPorts().addElement(this);
    }

    public NetNode getParentNode() {
        return _parent;
    }

    public Vector getEdges() {
        return _edges;
    }
}
