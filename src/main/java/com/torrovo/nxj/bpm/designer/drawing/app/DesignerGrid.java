/*
 * Launches a standalone GEF graph window. The constructor sets up resource lookup and builds the
 * frame. It then wires closing and the Delete key, shows the frame and adds one start node and one
 * stop node to the frame's graph model. The frame lives in a static field shared by every instance
 * and the static getter.
 */
package com.torrovo.nxj.bpm.designer.drawing.app;

import com.torrovo.nxj.bpm.designer.drawing.nodes.StartNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.StopNode;

import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.tigris.gef.base.CmdDelete;
import org.tigris.gef.base.Editor;
import org.tigris.gef.base.Globals;
import org.tigris.gef.graph.presentation.DefaultGraphModel;
import org.tigris.gef.graph.presentation.JGraphFrame;
import org.tigris.gef.util.ResourceLoader;

public class DesignerGrid {

	protected static JGraphFrame jGraphFrame;

	public DesignerGrid() {
		
// Resource lookup is configured before the frame is built, so later lookups can find gif files
// under /Images.
ResourceLoader.addResourceExtension("gif");
 ResourceLoader.addResourceLocation("/Images");

		jGraphFrame = new JGraphFrame("Designer");
		jGraphFrame.setSize(500, 400);

		Editor ce = Globals.curEditor();

		Globals.setShowFigTips(false);

		ce.getLayerManager().findLayerNamed("Grid");
	
		// Use the frame's GraphModel to hold the start and stop nodes.
		DefaultGraphModel dgm =
			(DefaultGraphModel) jGraphFrame.getGraphModel();
		// Closing disposes the frame, and the closed event that follows exits the JVM, so closing
		// the window ends the program.
		jGraphFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				jGraphFrame.dispose();
			}
			public void windowClosed(WindowEvent event) {
			
				System.exit(0);
			}
		});
		// Delete with no modifier keys runs CmdDelete on the graph.
		jGraphFrame.getGraph().bindKey(
			new CmdDelete(),
			KeyEvent.VK_DELETE,
			0);
		// Replaces the 500x400 size set earlier, so the frame opens at (10,10) as 600x500.
		jGraphFrame.setBounds(10,10, 600,500);
		jGraphFrame.setVisible(true); 
		
		StartNode sn =new StartNode();
		dgm.addNode(sn);
		
		StopNode stop =new StopNode();
		dgm.addNode(stop);

	}

	public static void main(String[] args) {
		new DesignerGrid();
	}

	/**
	 * @return Returns the jGraphFrame.
	 */
	public static JGraphFrame getjGraphFrame() {
		return jGraphFrame;
	}
	/**
	 * @param jGraphFrame The jGraphFrame to set.
	 */
	public void setjGraphFrame(JGraphFrame jGraphFrame) {
		// An instance method that writes the static field, so it changes the frame every caller of
		// getjGraphFrame sees.
		DesignerGrid.jGraphFrame = jGraphFrame;
	}
}
