// Stand-in for GEF's Layer (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.util.List;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

/** A named list of figures, painted back to front. */
public class Layer {
    private String _name;
    protected Vector _contents = new Vector();

    public Layer(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public List getContents() {
        return _contents;
    }

    public void add(Fig f) {
        _contents.addElement(f);
        f.setLayer(this);
    }

    public void remove(Fig f) {
        _contents.removeElement(f);
        f.setLayer(null);
    }

    /** The figure whose owner is owner, or null. */
    public Fig presentationFor(Object owner) {
        for (int i = 0; i < _contents.size(); i++) {
            Fig f = (Fig) _contents.elementAt(i);
            if (f.getOwner() == owner)
                return f;
        }
        return null;
    }

    public void paint(Graphics g) {
        for (int i = 0; i < _contents.size(); i++)
            ((Fig) _contents.elementAt(i)).paint(g);
    }
}
