// Stand-in for GEF's ModeSelect (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

/**
 * A press on a figure selects it and hands over to a modify mode; a press on nothing clears the
 * selection and drags out a band that selects every figure it meets.
 */
public class ModeSelect extends FigModifyingModeImpl {
    private Point _anchor;
    private Rectangle _band;

    public ModeSelect(Editor par) {
        super(par);
    }

    public ModeSelect() {
    }

    public void mousePressed(MouseEvent me) {
        Fig f = editor.hit(me.getX(), me.getY());
        Vector selections = editor.getSelectionManager().selections();
        // Modifier keys are ignored here, unlike GEF's ModeSelect, which toggles a figure in or
        // out of the selection on a shift press instead of replacing the selection.
        if (f != null) {
            if (!selections.contains(f))
                editor.getSelectionManager().select(f);
            gotoModifyMode(me);
        } else {
            selections.removeAllElements();
            _anchor = me.getPoint();
            _band = new Rectangle(_anchor);
        }
        me.consume();
    }

    public void mouseDragged(MouseEvent me) {
        if (_band != null) {
            _band = new Rectangle(_anchor);
            _band.add(me.getPoint());
        }
        me.consume();
    }

    public void mouseReleased(MouseEvent me) {
        if (_band != null) {
            Vector selections = editor.getSelectionManager().selections();
            for (Enumeration e = editor.figs(); e.hasMoreElements();) {
                Fig f = (Fig) e.nextElement();
                if (f.hit(_band) && !selections.contains(f))
                    selections.addElement(f);
            }
            _band = null;
            editor.getSelectionManager().endTrans();
        }
        me.consume();
    }

    /** Pushes a ModeModify and hands it the press. */
    protected void gotoModifyMode(MouseEvent me) {
        FigModifyingModeImpl nextMode = new ModeModify(editor);
        editor.mode(nextMode);
        nextMode.mousePressed(me);
    }

    public void paint(Graphics g) {
        if (_band != null) {
            g.setColor(Color.gray);
            g.drawRect(_band.x, _band.y, _band.width, _band.height);
        }
    }
}
