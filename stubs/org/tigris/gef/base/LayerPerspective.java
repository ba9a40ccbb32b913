// Stand-in for GEF's LayerPerspective (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.graph.presentation.DefaultGraphModel;
import org.tigris.gef.presentation.Fig;

/** The layer that shows a graph model: the model adds a figure here for each node and edge. */
public class LayerPerspective extends Layer {
    private GraphModel _gm;

    public LayerPerspective(String name, GraphModel gm) {
        super(name);
        _gm = gm;
        if (gm instanceof DefaultGraphModel)
            ((DefaultGraphModel) gm).addLayer(this);
    }

    public GraphModel getGraphModel() {
        return _gm;
    }

    /**
     * Only a DefaultGraphModel learns of this layer here, unlike GEF's LayerPerspective, which
     * listens to any graph model.
     */
    public void bringToFront(Fig f) {
        _contents.removeElement(f);
        _contents.addElement(f);
    }
}
