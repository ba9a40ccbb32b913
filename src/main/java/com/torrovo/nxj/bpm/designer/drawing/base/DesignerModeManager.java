/*
 * Mode stack that forces every pushed ModeSelect to be a DesignerModeSelect. Pressing while a
 * ConnectionNode is on top starts edge creation. A pushed mode knocks a placing mode off the top.
 * When a placing mode is pushed, the topmost placing mode may be swapped out if its instructions
 * differ. pop removes the top mode only if it allows exit, and clears the panning flag when the
 * drag-scroll mode leaves.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.drawing.nodes.ConnectionNode;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.tigris.gef.base.FigModifyingMode;
import org.tigris.gef.base.FigModifyingModeImpl;
import org.tigris.gef.base.ModeManager;
import org.tigris.gef.base.ModeSelect;

public class DesignerModeManager extends ModeManager {
    public DesignerModeManager(DesignerEditor ed) {
        super(ed);
    }

    public void checkModeTransitions(InputEvent ie) {
        // On a press while the top is a ConnectionNode, a new edge-creation mode is pushed and
        // handed the same press so it records its source fig; the result of editor.hit is not
        // used.
        if ((top() instanceof ConnectionNode) && (ie.getID() == MouseEvent.MOUSE_PRESSED)) {
            MouseEvent me = (MouseEvent) ie;
            int x = me.getX();
            int y = me.getY();
            editor.hit(x, y);

            FigModifyingModeImpl createArc = new DesignerModeCreateEdge(editor);
            push(createArc);
            createArc.mousePressed(me);
        }

    }

    // top of stack must be DesignerModeSelect or subclass
    public void push(FigModifyingMode newMode) {
        // Pushing a select mode while edge creation is on top is ignored. Otherwise it is replaced
        // by a fresh DesignerModeSelect on the same editor.
        if (newMode instanceof ModeSelect) { // make sure it's a DesignerModeSelect
            if (getModes().size() > 0 &&
                getModes().lastElement() instanceof DesignerModeCreateEdge) {
                return;
            }
            newMode = new DesignerModeSelect(newMode.getEditor());
        }

        // if the top is a DesignerModePlace then pop this off
        if (getModes().size() > 0 &&
            getModes().lastElement() instanceof DesignerModePlace) {
            pop();
        }
        super.push(newMode);
        moveToFront(newMode); // ensures pop will be right
        // find the topmost DesignerModePlace on the stack
        Vector modes = getModes();
        DesignerModePlace dmp = null;
        for (int i = modes.size() - 1; i >= 0; i--) {
            if (modes.get(i) instanceof DesignerModePlace) {
                dmp = (DesignerModePlace) modes.get(i);
                break;
            }
        }
        if (newMode instanceof DesignerModePlace) {
            if (dmp != null) {
                // Instructions are compared ignoring case; when they differ, the older placing
                // mode is removed and newMode is added at the end.
                if (dmp.instructions().toLowerCase().compareTo(newMode.instructions().toLowerCase()) != 0) {
                    modes.remove(dmp);
                    modes.add(newMode);
                }
            }
        }
    }


    /**
     * Matches by exact class, not instanceof. If the last mode already has the class, nothing
     * changes; otherwise the lowest-index mode of that class is moved to the end. lastElement
     * throws on an empty stack, so the stack must hold a mode.
     */
    public void moveToFront(FigModifyingMode mode) {
        Vector modes = getModes();
        if (modes.lastElement().getClass() == mode.getClass())
            return;
        int index = -1;
        for (int i = 0; i < modes.size() && index == -1; i++) {
            if (modes.get(i).getClass() == mode.getClass()) {
                index = i;
            }
        }
        if (index == -1)
            return;
        Object movingMode = modes.remove(index);
        modes.add(movingMode);
    }

    /**
     * Returns null on an empty stack. It returns the top mode even when canExit refuses removal,
     * so the result does not show whether anything was popped.
     */
    public FigModifyingMode pop() {
        if (getModes().isEmpty())
            return null;
        FigModifyingMode res = top();
        if (res.canExit()) {
            if (res instanceof DesignerModeDragScroll) {
                DesignerModeDragScroll._isInPanningMode = false;
            }
            getModes().removeElement(res);
            fireModeChanged();
        }
        return res;
    }
}
