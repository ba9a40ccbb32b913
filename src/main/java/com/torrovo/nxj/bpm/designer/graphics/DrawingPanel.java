/*
 * Builds one drawing from four parts: a 2000 by 1500 canvas in a scroll pane, a graph model, a
 * DesignerEditor over both, and a ProcessMediator that links the editor back to this panel.
 */
package com.torrovo.nxj.bpm.designer.graphics;

import com.torrovo.nxj.bpm.designer.ProcessMediator;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerEditor;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.designer.listeners.DesignerFrameListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.graph.presentation.DefaultGraphModel;

/**
 * A drawing: a canvas, in a scroll pane, that a DesignerEditor draws the graph model on.
 */
public class DrawingPanel extends JPanel {
	private DefaultGraphModel graphModel = new DefaultGraphModel();
	private DesignerFrameListener designerFrameListener = new DesignerFrameListener();
	private DesignerEditor editor;

	public DrawingPanel() {
		super(new BorderLayout());
		JPanel canvas = new JPanel() {
			// super runs first so that the editor paints the figures over the panel's normal
			// background.
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				editor.paint(g);
			}
		};
		// The preferred size lets the scroll pane scroll across a drawing larger than the window.
		canvas.setPreferredSize(new Dimension(2000, 1500));
		editor = new DesignerEditor(graphModel, canvas);
		editor.setProcessMediator(new ProcessMediator(this));
		add(new JScrollPane(canvas));
	}

	public GraphModel getGraphModel() {
		return graphModel;
	}

	/** The frame's title ends in " *" while the drawing has changes to save. */
	public void setShouldSave(boolean shouldSave) {
		// Requires that a DesignerFrame has been registered in DesignerGlobals.
		DesignerGlobals.getDesignerFrame().setTitle(shouldSave ? "Designer *" : "Designer");
	}

	public DesignerFrameListener getDesignerFrameListener() {
		return designerFrameListener;
	}
}
