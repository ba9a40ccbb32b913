// Stand-in for GEF's Globals (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import javax.swing.JLabel;

/** The current editor and the status line. */
public class Globals {
    private static Editor _curEditor;
    private static JLabel _statusBar;

    public static Editor curEditor() {
        return _curEditor;
    }

    public static void curEditor(Editor ed) {
        _curEditor = ed;
    }

    /** Figures show no tool tips here, so there is nothing to switch. */
    public static void setShowFigTips(boolean b) {
    }

    public static void setStatusBar(JLabel label) {
        _statusBar = label;
    }

    public static void showStatus(String s) {
        if (_statusBar != null)
            _statusBar.setText(s);
    }
}
