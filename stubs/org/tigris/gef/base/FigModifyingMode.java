// Stand-in for GEF's FigModifyingMode (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/** A mode of an editor: it takes the mouse events its ModeManager hands it and draws what it is doing. */
public interface FigModifyingMode extends MouseListener, MouseMotionListener {
    void setEditor(Editor ed);

    Editor getEditor();

    void start();

    void done();

    String instructions();

    boolean canExit();

    void paint(Graphics g);
}
