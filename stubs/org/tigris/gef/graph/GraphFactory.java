// Stand-in for GEF's GraphFactory (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph;

public interface GraphFactory {
    Object makeNode();
}
