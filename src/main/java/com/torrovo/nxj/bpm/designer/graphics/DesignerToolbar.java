/*
 * Builds the toolbar's toggle buttons in a fixed order. A click stores the button's mode in
 * DesignerGlobals, and the button group keeps at most one button pressed. Place tools wrap a
 * factory that makes a node of the given class by reflection. The popup menu and the tests look
 * buttons up by their text, so each name must stay unique.
 */
package com.torrovo.nxj.bpm.designer.graphics;

import com.torrovo.nxj.bpm.designer.Designer;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeCreateFigRect;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeDragScroll;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModePlace;
import com.torrovo.nxj.bpm.designer.drawing.nodes.ActivityNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.ConnectionNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.FigDecisionNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.StartNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.StopNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.TimerToolNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.tigris.gef.base.FigModifyingMode;
import org.tigris.gef.graph.GraphFactory;

/**
 * One toggle button per tool. A button makes its tool's mode the global mode, which the drawing
 * takes when the mouse enters it.
 */
public class DesignerToolbar extends JToolBar {
	private ButtonGroup buttons = new ButtonGroup();

	/**
	 * The order given here is also the order of the buttons and of the popup menu's items.
	 */
	public DesignerToolbar() {
		addPlaceTool("Activity", ActivityNode.class);
		addPlaceTool("Decision", FigDecisionNode.class);
		addPlaceTool("Timer", TimerToolNode.class);
		addPlaceTool("Start", StartNode.class);
		addPlaceTool("Stop", StopNode.class);
		addTool("Connect", new ConnectionNode());
		addTool("Rectangle", new DesignerModeCreateFigRect());
		addTool("Pan", new DesignerModeDragScroll());
	}

	private void addPlaceTool(final String name, final Class nodeClass) {
		addTool(name, new DesignerModePlace(new GraphFactory() {
			public Object makeNode() {
				try {
					// The class needs a public no-argument constructor, and each call makes a new
					// node. On failure the error is logged and null is returned.
					return nodeClass.newInstance();
				} catch (Exception e) {
					Designer.logger.error("Could not make a new " + name + ".", e);
					return null;
				}
			}
		}, "Click in the drawing to place: " + name));
	}

	private void addTool(String name, final FigModifyingMode mode) {
		JToggleButton button = new JToggleButton(name);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the global mode changes here; the drawing takes it up on the next mouse
				// entry.
				DesignerGlobals.mode(mode);
			}
		});
		buttons.add(button);
		add(button);
	}

	public void unpressAllButtons() {
		// Clears the group so that no button shows as pressed; the global mode is left as it is.
		buttons.clearSelection();
	}
}
