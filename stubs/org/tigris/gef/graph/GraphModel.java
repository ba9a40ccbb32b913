// Stand-in for GEF's GraphModel (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph;

import java.util.List;

public interface GraphModel {
    List getNodes();

    List getEdges();
}
