/*
 * Drives the DesignerGrid window through its real Swing frame. Before each test a fresh
 * DesignerGrid is built on the event thread, and the test takes its frame, graph and drawing-layer
 * figures from the static getter. Tests then press, drag and send a Delete key to the graph, and
 * check the selection, the figure positions and the graph model's nodes.
 */
package com.torrovo.nxj.bpm.designer.drawing.app;

import static org.junit.Assert.*;

import com.torrovo.nxj.bpm.designer.DesignerTest;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.tigris.gef.base.Globals;
import org.tigris.gef.graph.presentation.JGraph;
import org.tigris.gef.graph.presentation.JGraphFrame;
import org.tigris.gef.presentation.Fig;

/** The DesignerGrid window, driven with the mouse and the keyboard. */
public class DesignerGridTest {
	private JGraphFrame frame;
	private JGraph graph;
	/**
	 * The Delete test checks this list after deleting, so it must be the active layer's own list
	 * and not a copy.
	 */
	private List figs;

	@Before
	public void openGrid() throws Exception {
		// Moves the real pointer to (0, 0), which lies outside the frame's expected bounds of
		// 10,10 600x500, so the real mouse is not over the window when it opens.
		new Robot().mouseMove(0, 0);
		// invokeAndWait blocks until the constructor has run on the event thread, so the frame
		// already exists when the static getter is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				new DesignerGrid();
			}
		});
		frame = DesignerGrid.getjGraphFrame();
		graph = frame.getGraph();
		figs = graph.getEditor().getLayerManager().getActiveLayer().getContents();
	}

	@After
	public void hideGrid() {
		// disposing the window would end the program, as closing it does
		frame.setVisible(false);
	}

	@Test
	public void startShowsTheGridWithAStartAndAStopNodeApart() {
		assertEquals("Designer", frame.getTitle());
		assertEquals(new Rectangle(10, 10, 600, 500), frame.getBounds());
		assertEquals(2, frame.getGraphModel().getNodes().size());
		// The first two figures in the layer are the start and stop nodes, and their bounds must
		// not overlap.
		assertFalse(((Fig) figs.get(0)).getBounds().intersects(((Fig) figs.get(1)).getBounds()));
	}

	@Test
	public void aPressSelectsADragMovesAndDeleteRemovesTheNode() throws Exception {
		Fig start = (Fig) figs.get(0);
		Point c = start.center();
		// With a start center of, say, (100, 80), the drag goes to (140, 110), and the center must
		// end exactly there, moved by the drag offset.
		DesignerTest.drag(graph, c.x, c.y, c.x + 40, c.y + 30);
		assertSame(start, Globals.curEditor().getSelectionManager().getFigs().get(0));
		assertEquals(new Point(c.x + 40, c.y + 30), start.center());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A KEY_PRESSED event with no modifiers, sent straight to the graph so that no
				// real keyboard focus is needed.
				graph.dispatchEvent(new KeyEvent(graph, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			}
		});
		assertFalse(figs.contains(start));
		assertEquals(1, frame.getGraphModel().getNodes().size());
		// The node is checked through the figure's owner, because the model holds nodes, not
		// figures.
		assertFalse(frame.getGraphModel().getNodes().contains(start.getOwner()));
	}

	@Test
	public void aBandSelectsTheNodesItTouches() throws Exception {
		Fig stop = (Fig) figs.get(1);
		// The band starts at (300, 200) and stops at the stop figure's center, covering only part
		// of it. It must still select that figure, and the start figure must lie outside the band.
		DesignerTest.drag(graph, 300, 200, stop.center().x, stop.center().y);
		assertEquals(1, Globals.curEditor().getSelectionManager().getFigs().size());
		assertSame(stop, Globals.curEditor().getSelectionManager().getFigs().get(0));
	}
}
