// Stand-in for GEF's Diagram (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.graph.presentation.DefaultGraphModel;

/** A graph model and the layer that shows it. */
public class Diagram {
    LayerPerspective _lay;

    public Diagram(GraphModel gm) {
        _lay = new LayerPerspective("Diagram", gm == null ? new DefaultGraphModel() : gm);
    }
}
