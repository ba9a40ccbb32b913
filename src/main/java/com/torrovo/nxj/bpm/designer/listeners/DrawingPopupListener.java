/*
 * Builds the empty-area popup from the toolbar's buttons. When an item is chosen, it clicks the
 * button with the same text, so the popup and the toolbar share one path for setting the mode.
 */
package com.torrovo.nxj.bpm.designer.listeners;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;

/**
 * The popup menu of a drawing's empty area: one item per tool of the toolbar.
 */
public class DrawingPopupListener implements ActionListener {
	public void showEmptyAreaPopupMenu(Point point) {
		JPopupMenu menu = new JPopupMenu();
		Component[] tools = DesignerGlobals.getDesignerFrame().getDesignerToolbar().getComponents();
		for (int i = 0; i < tools.length; i++) {
			// Every toolbar component is cast to AbstractButton, so the toolbar must hold only
			// buttons.
			menu.add(((AbstractButton) tools[i]).getText()).addActionListener(this);
		}
		// point is given in the coordinates of the current editor's component.
		menu.show(DesignerGlobals.curEditor().getJComponent(), point.x, point.y);
	}

	/** Picks the tool whose button has the item's name. */
	public void actionPerformed(ActionEvent e) {
		Component[] tools = DesignerGlobals.getDesignerFrame().getDesignerToolbar().getComponents();
		for (int i = 0; i < tools.length; i++) {
			// Matching is by text, so two buttons with the same name would both be clicked.
			if (((AbstractButton) tools[i]).getText().equals(e.getActionCommand())) {
				((AbstractButton) tools[i]).doClick();
			}
		}
	}
}
