// Stand-in for GEF's SelectionManager (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

/** The selected figures, drawn with a handle at each corner. */
public class SelectionManager {
    protected Editor _editor;
    protected Vector _selections = new Vector();

    public SelectionManager(Editor ed) {
        _editor = ed;
    }

    /** The live list: changing it changes the selection. */
    public Vector selections() {
        return _selections;
    }

    public Vector getFigs() {
        return new Vector(_selections);
    }

    public void select(Fig f) {
        _selections.removeAllElements();
        _selections.addElement(f);
        endTrans();
    }

    public void deselect(Fig f) {
        _selections.removeElement(f);
        endTrans();
    }

    public void endTrans() {
        _editor.damageAll();
    }

    /**
     * This stub draws four corner squares itself, unlike GEF's SelectionManager, which leaves
     * drawing to a Selection object per figure whose handles depend on the figure's kind.
     */
    public void paint(Graphics g) {
        g.setColor(Color.blue);
        for (int i = 0; i < _selections.size(); i++) {
            Rectangle r = ((Fig) _selections.elementAt(i)).getBounds();
            g.fillRect(r.x - 2, r.y - 2, 5, 5);
            g.fillRect(r.x + r.width - 2, r.y - 2, 5, 5);
            g.fillRect(r.x - 2, r.y + r.height - 2, 5, 5);
            g.fillRect(r.x + r.width - 2, r.y + r.height - 2, 5, 5);
        }
    }
}
