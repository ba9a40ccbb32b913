/*
 * The pan mode works as follows: a press records the point, each drag scrolls the editor's
 * component by the distance moved, and a release unpresses the toolbar and ends the mode.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import org.tigris.gef.base.FigModifyingModeImpl;

/**
 * The Pan tool's mode: a drag scrolls the view so that the point pressed stays under the mouse.
 */
public class DesignerModeDragScroll extends FigModifyingModeImpl {
	/** True from the start of this mode until DesignerModeManager pops it. */
	public static boolean _isInPanningMode = false;
	private Point pressPoint;

	public void start() {
		_isInPanningMode = true;
		// The global mode is reset at once, so the next time the mouse enters the drawing the
		// editor takes a select rather than another pan.
		DesignerGlobals.nextMode();
	}

	public void mousePressed(MouseEvent me) {
		pressPoint = me.getPoint();
		me.consume();
	}

	public void mouseDragged(MouseEvent me) {
		// A drag with no recorded press in this mode, such as one begun before the mode started,
		// is ignored.
		if (pressPoint == null) {
			return;
		}
		JComponent c = editor.getJComponent();
		Rectangle visibleRect = c.getVisibleRect();
		// The visible rectangle moves opposite to the drag; for example, pressing at (300, 300)
		// and dragging to (200, 250) shifts it by (100, 50).
		visibleRect.translate(pressPoint.x - me.getX(), pressPoint.y - me.getY());
		c.scrollRectToVisible(visibleRect);
		me.consume();
	}

	public void mouseReleased(MouseEvent me) {
		pressPoint = null;
		DesignerGlobals.getDesignerFrame().getDesignerToolbar().unpressAllButtons();
		// a select pushed when the mouse entered again may lie above this mode, which done() pops
		((DesignerModeManager) editor.getModeManager()).moveToFront(this);
		done();
		me.consume();
	}
}
