// Stand-in for GEF's MutableGraphModel (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph;

public interface MutableGraphModel extends GraphModel {
    boolean canAddNode(Object node);

    void addNode(Object node);

    void addNodeRelatedEdges(Object node);

    void removeNode(Object node);

    void removeEdge(Object edge);

    /** Joins the two ports with a new edge and returns it. */
    Object connect(Object srcPort, Object destPort);
}
