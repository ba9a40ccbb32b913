// Stand-in for GEF's NetNode (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import java.util.Vector;

import org.tigris.gef.base.Layer;
import org.tigris.gef.presentation.FigNode;

/** A node of the graph: its ports, its figure, and the kind of edge that leaves it. */
public abstract class NetNode {
    private Vector _ports = new Vector();

    public Vector getPorts() {
        return _ports;
    }

    public abstract FigNode makePresentation(Layer lay);

    /** A new, unconnected edge of the kind this node starts. */
    public abstract NetEdge makeEdge();
}
