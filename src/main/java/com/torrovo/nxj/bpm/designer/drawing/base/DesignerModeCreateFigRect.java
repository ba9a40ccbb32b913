/*
 * Rounded-rectangle creation mode whose new item is a plain FigRect with a red line and yellow
 * fill at (100,100), size 0 by 0, whatever the mouse position or snap. Its argument setters, init
 * and start do nothing, and its argument getters throw UnsupportedOperationException.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import org.tigris.gef.base.ModeCreateFigRRect;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigRect;

public class DesignerModeCreateFigRect extends ModeCreateFigRRect {
    public void setArg(String name, Object value) {

    }

    public void start() {

    }

    /**
     * Callers must not ask this mode for arguments; both getters throw.
     */
    public Object getArg(String name) {
        // TODO: Implement this org.tigris.gef.base.Mode method
        throw new UnsupportedOperationException("Method getArg() not yet implemented.");
    }

    public boolean canExit() {
        return true;
    }

    public void setArgs(Hashtable args) {

    }

    public void init(Hashtable args) {

    }

    public Hashtable getArgs() {
        // TODO: Implement this org.tigris.gef.base.Mode method
        throw new UnsupportedOperationException("Method getArgs() not yet implemented.");
    }

    public Fig createNewItem(MouseEvent e, int snapX, int snapY) {

        FigRect fr = new FigRect(100, 100, 0, 0, Color.red, Color.yellow);
        fr.setContext("");
        fr.setPrivateData("private data");

        return fr;
    }
}
