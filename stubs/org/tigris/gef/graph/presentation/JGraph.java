// Stand-in for GEF's JGraph (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import java.awt.Graphics;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.tigris.gef.base.Editor;
import org.tigris.gef.graph.GraphModel;

/** The component an Editor draws a graph on and takes the mouse from. */
public class JGraph extends JPanel {
    private Editor _editor;

    public JGraph(GraphModel gm) {
        _editor = new Editor(gm, this);
    }

    public Editor getEditor() {
        return _editor;
    }

    /** Runs action when the key is typed anywhere in the window. */
    public void bindKey(ActionListener action, int keyCode, int modifiers) {
        registerKeyboardAction(action, KeyStroke.getKeyStroke(keyCode, modifiers), WHEN_IN_FOCUSED_WINDOW);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        _editor.paint(g);
    }
}
