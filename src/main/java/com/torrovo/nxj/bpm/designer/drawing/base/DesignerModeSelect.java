package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.FigModifyingModeImpl;
import org.tigris.gef.base.ModeSelect;
import org.tigris.gef.presentation.Fig;

/**
 * This class is a DesignerMode that handles the selection of objects within the
 * drawing panel.
 */
public class DesignerModeSelect extends ModeSelect {
    /**
     * The area of the current selection. It starts as a small rectangle at
     * the mouse-down position and spans the dragged area on release.
     */
    private Rectangle selectedArea = new Rectangle();

    /**
     * Whether a Fig is being dragged
     */
    private boolean draggingFig = false;

    public DesignerModeSelect(Editor par) {
        super(par);
    }

    public DesignerModeSelect() {
        super();
    }

    /**
     * Constructs a DesignerModeModify from the ModeSelect. This is used when a
     * Fig is ready to be moved or reshaped.
     *
     * @see ModeSelect#gotoModifyMode
     */
    protected void gotoModifyMode(MouseEvent me) {
        FigModifyingModeImpl nextMode =
                new DesignerModeModify(editor);
        editor.mode(nextMode);
        // The press is handed to the modify mode so the move or reshape starts from it.
        nextMode.mousePressed( me );
    } /* gotoModifyMode */

    /**
     * This method is called when the mouse is released after a mouse press
     * that started this mode. In this case, the area surrounded by the drag is
     * represented by the selectedArea rectangle. That area is used to trim the
     * current selection in the drawing panel. It does nothing while panning.
     */
    public void mouseReleased(MouseEvent me) {
        // Releases while panning skip the base handling, as their press did.
        if( DesignerModeDragScroll._isInPanningMode )
            return;

        super.mouseReleased(me);
        // The box spans the press point and the release point: a press at 10,40 released at 60,20
        // gives x 10, y 20, width 50, height 20.
        int x = (int) Math.min(me.getX(), selectedArea.getX());
        int y = (int) Math.min(me.getY(), selectedArea.getY());
        int w = (int) Math.abs(me.getX() - selectedArea.getX());
        int h = (int) Math.abs(me.getY() - selectedArea.getY());
        // A zero width or height, or a drag that began on a fig, leaves the selection made by the
        // base release unchanged.
        if ((w == 0) || (h == 0) || draggingFig) {
            return;
        }
        selectedArea.setBounds(x, y, w, h);
        // Deselect figs that lie outside the selection area and figs that
        // belong to a process or swim lane group.
        DesignerSelectionManager sm = (DesignerSelectionManager)
                DesignerGlobals.curEditor().getSelectionManager();
        if (!selectedArea.isEmpty() && !sm.getFigs().isEmpty()) {
            Iterator iter = sm.getFigs().iterator();
            while (iter.hasNext()) {
                Fig f = (Fig) iter.next();
                Rectangle figBounds = f.getBounds();
                // Figs not wholly inside the box are deselected, as are figs grouped in a
                // ProcessFig or SwimLaneFig.
                if ((!selectedArea.contains(figBounds) && !draggingFig) ||
                    (f.getGroup() instanceof ProcessFig) ||
                    (f.getGroup() instanceof SwimLaneFig)) {
                    sm.deselect(f);
                }
            }
        }
    } /* mouseReleased */

    /**
     * This method is called when the left mouse button is pressed somewhere
     * inside the drawing area. It does nothing while panning.
     */
    public void mousePressed(MouseEvent me) {
        // Presses while panning skip the base handling entirely.
        if( DesignerModeDragScroll._isInPanningMode )
        {
            return;
        } /* if */

        super.mousePressed(me);
        // A 2x2 probe at the press point decides whether the press starts a fig drag, which makes
        // the release keep the selection as is.
        selectedArea.setBounds(me.getX(), me.getY(), 2, 2);
        if (editor.hit(selectedArea) != null) // if in selection area
        {
            // a fig was hit, so the press starts a fig drag
            draggingFig = true;
        } else {
            draggingFig = false;
        }
    } /* mousePressed */

    /**
     * This mode never exits.
     */
    public boolean canExit() {
        // DesignerModeManager.pop never removes this mode, so it stays at the bottom of the stack.
        return false;
    }

    public void mouseDragged(MouseEvent me) {
        // Drags already consumed, or made while panning, skip the base handling.
        if( me.isConsumed() )
            return;

        if( DesignerModeDragScroll._isInPanningMode )
            return;

        super.mouseDragged(me);
    }

    /**
     * This method paints the gfx of the mode. In this case, it is the
     * selection area. Nothing is painted while panning.
     */
    public void paint(Graphics g)
    {
        if (DesignerModeDragScroll._isInPanningMode)
            return;

        super.paint(g);
    }
}
