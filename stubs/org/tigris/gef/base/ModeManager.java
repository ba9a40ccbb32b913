// Stand-in for GEF's ModeManager (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

/** An editor's stack of modes; mouse events go to the top mode first. */
public class ModeManager {
    protected Editor editor;
    private Vector _modes = new Vector();

    public ModeManager(Editor ed) {
        editor = ed;
    }

    public void setEditor(Editor ed) {
        editor = ed;
    }

    public Vector getModes() {
        return _modes;
    }

    public FigModifyingMode top() {
        return _modes.isEmpty() ? null : (FigModifyingMode) _modes.lastElement();
    }

    public void push(FigModifyingMode mode) {
        if (!_modes.contains(mode))
            _modes.addElement(mode);
        fireModeChanged();
    }

    public FigModifyingMode pop() {
        FigModifyingMode mode = top();
        _modes.removeElement(mode);
        fireModeChanged();
        return mode;
    }

    public void fireModeChanged() {
        editor.damageAll();
    }

    /** Called with each event before any mode sees it, to push or pop modes. */
    public void checkModeTransitions(InputEvent ie) {
    }

    public void mouseEntered(MouseEvent me) {
        handle(me);
    }

    /** Hands me to the modes from the top down, over a copy of the stack, until one consumes it. */
    void handle(MouseEvent me) {
        checkModeTransitions(me);
        Vector modes = (Vector) _modes.clone();
        for (int i = modes.size() - 1; i >= 0 && !me.isConsumed(); i--) {
            FigModifyingMode mode = (FigModifyingMode) modes.elementAt(i);
            switch (me.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                mode.mousePressed(me);
                break;
            case MouseEvent.MOUSE_RELEASED:
                mode.mouseReleased(me);
                break;
            case MouseEvent.MOUSE_DRAGGED:
                mode.mouseDragged(me);
                break;
            case MouseEvent.MOUSE_CLICKED:
                mode.mouseClicked(me);
                break;
            case MouseEvent.MOUSE_ENTERED:
                mode.mouseEntered(me);
                break;
            case MouseEvent.MOUSE_EXITED:
                mode.mouseExited(me);
                break;
            default:
                mode.mouseMoved(me);
            }
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < _modes.size(); i++)
            ((FigModifyingMode) _modes.elementAt(i)).paint(g);
    }
}
