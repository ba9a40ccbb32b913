// Stand-in for GEF's LayerManager (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.util.Vector;

/** An editor's layers, bottom first; the last one added is the active one. */
public class LayerManager {
    private Vector _layers = new Vector();

    public void addLayer(Layer lay) {
        _layers.addElement(lay);
    }

    public Layer getActiveLayer() {
        return (Layer) _layers.lastElement();
    }

    public Layer findLayerNamed(String name) {
        for (int i = 0; i < _layers.size(); i++)
            if (((Layer) _layers.elementAt(i)).getName().equals(name))
                return (Layer) _layers.elementAt(i);
        return null;
    }

    public void paint(Graphics g) {
        for (int i = 0; i < _layers.size(); i++)
            ((Layer) _layers.elementAt(i)).paint(g);
    }
}
