/*
 * Builds the designer window and registers it, and its status label, as the globals that other
 * code reaches through DesignerGlobals and Globals. It then lays out the toolbar, the drawing and
 * the status line.
 */
package com.torrovo.nxj.bpm.designer;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.designer.graphics.DesignerToolbar;
import com.torrovo.nxj.bpm.designer.graphics.DrawingPanel;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.tigris.gef.base.Globals;

/**
 * The designer's window: the toolbar on top, the drawing, and the status line below. Closing it
 * ends the program.
 */
public class DesignerFrame extends JFrame {
	private DesignerToolbar designerToolbar = new DesignerToolbar();

	public DesignerFrame() {
		super("Designer");
		DesignerGlobals.setDesignerFrame(this);
		// The single space keeps the label's height above zero while no status is shown.
		JLabel statusLine = new JLabel(" ");
		// Status messages, such as a place tool's prompt, appear in this label.
		Globals.setStatusBar(statusLine);
		getContentPane().add(designerToolbar, BorderLayout.NORTH);
		getContentPane().add(new DrawingPanel(), BorderLayout.CENTER);
		getContentPane().add(statusLine, BorderLayout.SOUTH);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The window is placed at (10, 10) and sized 800 by 600, and setVisible comes last so that
		// it appears fully built.
		setBounds(10, 10, 800, 600);
		setVisible(true);
	}

	public DesignerToolbar getDesignerToolbar() {
		return designerToolbar;
	}
}
