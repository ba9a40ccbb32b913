// Stand-in for GEF's ModeModify (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

/** Drags the selected figures with the mouse; the release ends the mode. */
public class ModeModify extends FigModifyingModeImpl {
    private Point _last;

    public ModeModify(Editor par) {
        super(par);
    }

    public void mousePressed(MouseEvent me) {
        _last = me.getPoint();
        me.consume();
    }

    public void mouseDragged(MouseEvent me) {
        if (_last == null)
            return;
        // This stub only moves the selection, unlike GEF's ModeModify, which also resizes a figure
        // when the press lands on one of its handles.
        Vector figs = editor.getSelectionManager().getFigs();
        for (int i = 0; i < figs.size(); i++)
            ((Fig) figs.elementAt(i)).translate(me.getX() - _last.x, me.getY() - _last.y);
        _last = me.getPoint();
        me.consume();
    }

    public void mouseReleased(MouseEvent me) {
        done();
        me.consume();
    }
}
