// Stand-in for GEF's FigModifyingModeImpl (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

/** A mode that ignores every event; done() hands control back to the editor. */
public class FigModifyingModeImpl implements FigModifyingMode {
    protected Editor editor;

    public FigModifyingModeImpl(Editor par) {
        editor = par;
    }

    public FigModifyingModeImpl() {
    }

    public void setEditor(Editor ed) {
        editor = ed;
    }

    public Editor getEditor() {
        return editor;
    }

    public void start() {
    }

    public void done() {
        editor.finishMode();
    }

    public String instructions() {
        return "";
    }

    public boolean canExit() {
        return true;
    }

    public void paint(Graphics g) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseDragged(MouseEvent me) {
    }

    public void mouseMoved(MouseEvent me) {
    }
}
