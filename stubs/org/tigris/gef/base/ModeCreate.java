// Stand-in for GEF's ModeCreate (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.tigris.gef.presentation.Fig;

/** A press makes a new figure, a drag spans it from the press point, and the release adds it, selected. */
public abstract class ModeCreate extends FigModifyingModeImpl {
    protected Fig _newItem;
    private Point _anchor;

    public ModeCreate(Editor par) {
        super(par);
    }

    public ModeCreate() {
    }

    public abstract Fig createNewItem(MouseEvent me, int snapX, int snapY);

    public void mousePressed(MouseEvent me) {
        _anchor = me.getPoint();
        _newItem = createNewItem(me, me.getX(), me.getY());
        me.consume();
    }

    public void mouseDragged(MouseEvent me) {
        if (_newItem == null)
            return;
        Rectangle r = new Rectangle(_anchor);
        r.add(me.getPoint());
        _newItem.setBounds(r.x, r.y, r.width, r.height);
        me.consume();
    }

    public void mouseReleased(MouseEvent me) {
        if (_newItem == null)
            return;
        Fig f = _newItem;
        _newItem = null;
        editor.add(f);
        editor.getSelectionManager().select(f);
        me.consume();
        done();
    }

    public void paint(Graphics g) {
        if (_newItem != null)
            _newItem.paint(g);
    }
}
