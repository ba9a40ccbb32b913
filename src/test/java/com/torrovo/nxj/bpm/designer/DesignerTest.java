/*
 * Before each test, opens a fresh Designer on the event thread, then drives it with toolbar clicks
 * and with synthetic mouse events sent straight to the canvas. The checks cover figures,
 * selection, graph model, view position, status line, title and painted pixels. The helpers build
 * on each other: mouse sends one event, drag sends an entry, press, drag and release, and place
 * picks a tool and clicks. The tests share DesignerGlobals state, so openDesigner first resets the
 * global mode, and each test ends by disposing its frame.
 */
package com.torrovo.nxj.bpm.designer;

import static org.junit.Assert.*;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerEditor;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeCreateEdge;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeDragScroll;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeManager;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeModify;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModePlace;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModePopup;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerModeSelect;
import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.FigTimerTool;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.TimerToolLine;
import com.torrovo.nxj.bpm.designer.graphics.DrawingPanel;
import com.torrovo.nxj.bpm.engine.processMediation.Process;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.tigris.gef.base.Diagram;
import org.tigris.gef.base.ModeSelect;
import org.tigris.gef.graph.presentation.DefaultGraphModel;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigEdge;
import org.tigris.gef.presentation.FigRect;

/** The Designer window, driven through its toolbar and with the mouse on its drawing. */
public class DesignerTest {
	/**
	 * These fields are set in openDesigner from the globals that starting the program registers.
	 */
	private DesignerFrame frame;
	private DesignerEditor editor;
	private JComponent canvas;

	@Before
	public void openDesigner() throws Exception {
		// the real pointer stays off the window, so that only the test's events reach it
		new Robot().mouseMove(0, 0);
		// The program is built on the event thread and waited for, so the frame and editor exist
		// before the fields read them.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// An earlier test may have left a tool's mode as the global one, and resetting it
				// makes each test start in select.
				DesignerGlobals.nextMode();
				Designer.main(new String[0]);
			}
		});
		frame = DesignerGlobals.getDesignerFrame();
		// openDesigner relies on the new drawing's editor being the current one.
		editor = (DesignerEditor) DesignerGlobals.curEditor();
		canvas = editor.getJComponent();
	}

	@After
	public void closeDesigner() {
		// dispose does not go through EXIT_ON_CLOSE, which would end the whole test run.
		frame.dispose();
	}

	/** Sends a mouse event of the given id and button to c at (x, y). */
	public static void mouse(final Component c, final int id, final int x, final int y, final int button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The event is dispatched directly on c, so it bypasses the real pointer and
				// reaches c's listeners in c's own coordinates, with a click count of 1 and no
				// modifiers.
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, button));
			}
		});
	}

	/** The mouse enters c, presses at (x1, y1), drags to (x2, y2) and releases there. */
	public static void drag(Component c, int x1, int y1, int x2, int y2) throws Exception {
		// The entry comes first because the editor takes the global mode when the mouse enters it.
		mouse(c, MouseEvent.MOUSE_ENTERED, x1, y1, 0);
		mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
		// A single drag event jumps straight to the end point, and a press and release at the same
		// point act as a click.
		mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, 1);
		mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, 1);
	}

	private AbstractButton button(String name) {
		Component[] tools = frame.getDesignerToolbar().getComponents();
		for (int i = 0; i < tools.length; i++) {
			if (((AbstractButton) tools[i]).getText().equals(name)) {
				return (AbstractButton) tools[i];
			}
		}
		// Returns null when no button has that text, which makes tool fail when it uses the
		// result.
		return null;
	}

	private void tool(String name) throws Exception {
		final AbstractButton button = button(name);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// doClick runs the button's listeners, setting the global mode just as a user's
				// click would.
				button.doClick();
			}
		});
	}

	/** Clicks with the tool at (x, y); returns the figure added. */
	private Fig place(String tool, int x, int y) throws Exception {
		tool(tool);
		drag(canvas, x, y, x, y);
		// The figure is read back from the editor, which records the last figure it added.
		return editor.getLastAddedFig();
	}

	private Vector selection() {
		return editor.getSelectionManager().getFigs();
	}

	private List layerFigs() {
		return editor.getLayerManager().getActiveLayer().getContents();
	}

	private JLabel statusLine() {
		// The status line is the component in the frame's SOUTH slot.
		return (JLabel) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
	}

	private Point viewPosition() {
		// The canvas sits directly in the scroll pane's viewport, so its parent gives the scroll
		// offset.
		return ((JViewport) canvas.getParent()).getViewPosition();
	}

	private int pixel(int x, int y) {
		// Paints the canvas into a 400 by 400 image, so only points inside that square, in canvas
		// coordinates, can be read.
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setClip(0, 0, 400, 400);
		canvas.paint(g);
		return image.getRGB(x, y);
	}

	@Test
	public void startOpensTheToolbarAGridDrawingAndAStatusLine() throws Exception {
		String names = "";
		for (int i = 0; i < frame.getDesignerToolbar().getComponentCount(); i++) {
			names += ((AbstractButton) frame.getDesignerToolbar().getComponent(i)).getText() + " ";
		}
		// The buttons appear in the order the toolbar adds them, each followed here by one space.
		assertEquals("Activity Decision Timer Start Stop Connect Rectangle Pan ", names);
		assertTrue(canvas.isShowing() && statusLine().isShowing());
		// Two pixels of the empty drawing, 8 apart on one row, differ, so the background is not a
		// flat colour.
		assertNotEquals(pixel(8, 8), pixel(16, 8));
	}

	@Test
	public void placingANodeSelectsItReleasesTheToolClearsTheStatusAndMarksTheDrawing() throws Exception {
		tool("Activity");
		// Entering the drawing with a place tool chosen shows that tool's prompt before any click.
		mouse(canvas, MouseEvent.MOUSE_ENTERED, 200, 150, 0);
		assertEquals("Click in the drawing to place: Activity", statusLine().getText());
		Fig fig = place("Activity", 200, 150);
		assertTrue(fig instanceof ProcessFig);
		// The new figure is centred on the click point.
		assertEquals(new Point(200, 150), fig.center());
		assertEquals(1, editor.getGraphModel().getNodes().size());
		assertEquals(fig, selection().get(0));
		// After one placement the tool's button is released and the prompt is cleared.
		assertFalse(button("Activity").isSelected());
		assertEquals("", statusLine().getText());
		assertEquals("Designer *", frame.getTitle());
	}

	@Test
	public void aNodeWhollyInsideAnotherOrALaneRecordsItAsItsEncloser() throws Exception {
		Fig activity = place("Activity", 200, 200);
		// The activity at (200, 200) spans x 150 to 250 and y 170 to 230, and a 70 by 40 decision
		// centred at (214, 209) spans 179 to 249 by 189 to 229, which is wholly inside it.
		assertSame(activity, place("Decision", 214, 209).getEnclosingFig());
		// its box would end on the activity's right and bottom edges, which do not hold it
		assertNull(place("Decision", 215, 210).getEnclosingFig());
		// A lane built without an element keeps its default 600 by 150 box at the origin, and a
		// Start centred at (400, 70) spans 360 to 440 by 50 to 90, which is inside the lane.
		SwimLaneFig lane = new SwimLaneFig(null, false);
		editor.add(lane);
		assertSame(lane, place("Start", 400, 70).getEnclosingFig());
	}

	@Test
	public void timersSnapOntoActivitiesKeepApartAndStayInFront() throws Exception {
		place("Activity", 200, 200);
		Fig first = place("Timer", 205, 180);
		// The first timer, spanning y 160 to 200, overlaps the activity's top edge at y 170, the
		// nearest side, and snaps onto it.
		assertEquals(new Point(205, 170), first.center());
		Fig second = place("Timer", 205, 170);
		// The second timer does not stay on top of the first, which spans x 185 to 225; it ends
		// with its left edge at 235, 10 pixels clear.
		assertEquals(new Point(255, 170), second.center());
		place("Activity", 230, 170);
		// A new activity under the first timer spans x 180 to 280, so its left side is 25 away,
		// the nearest, and the timer moves onto x 180.
		assertEquals(new Point(180, 170), first.center());
		List figs = layerFigs();
		// The timers end up as the layer's last figures, so they paint above the activity that was
		// added after them.
		assertTrue(figs.get(figs.size() - 1) instanceof FigTimerTool);
		assertTrue(figs.get(figs.size() - 2) instanceof FigTimerTool);
	}

	@Test
	public void connectJoinsTheClosestPortsAndRebuildsTheConditions() throws Exception {
		DesignerBaseFig a = (DesignerBaseFig) place("Activity", 200, 200);
		DesignerBaseFig b = (DesignerBaseFig) place("Activity", 330, 320);
		tool("Connect");
		// The drag runs from inside a, which spans 150 to 250 by 170 to 230, to inside b, which
		// spans 280 to 380 by 290 to 350.
		drag(canvas, 180, 210, 340, 330);
		FigEdge line = (FigEdge) selection().get(0);
		// right to top and bottom to left are equally short: the first pair tried is kept
		assertSame(a.getConnectionPorts()[1], line.getSourcePortFig());
		assertSame(b.getConnectionPorts()[0], line.getDestPortFig());
		List edges = editor.getGraphModel().getEdges();
		assertEquals(1, edges.size());
		Process root = editor.getProcessMediator().getDrawingMediator().getProcessTree().getRootProcess();
		// The root process's conditions now equal the graph model's edges, as ConditionAdapter
		// rebuilds them.
		assertEquals(edges, root.getConditions());
		assertFalse(button("Connect").isSelected());
		// With Connect released once the edge is made, a click on a selects it instead of starting
		// another edge.
		drag(canvas, 200, 200, 200, 200);
		assertEquals(a, selection().get(0));
	}

	@Test
	public void aReleaseOnNothingLeavesConnectOnAndATimerMakesANamedTimerLine() throws Exception {
		place("Activity", 200, 200);
		place("Timer", 400, 200);
		tool("Connect");
		// A drag from the timer at (400, 200) to empty space makes no edge.
		drag(canvas, 400, 200, 600, 400);
		assertEquals(0, editor.getGraphModel().getEdges().size());
		// Connect is still on, so a second drag, from the timer to the activity, makes the edge.
		drag(canvas, 400, 200, 200, 200);
		assertEquals(1, editor.getGraphModel().getEdges().size());
		// The timer's line is named from the names of its source and target figures.
		assertEquals("Timer -> Activity", ((TimerToolLine) selection().get(0)).getPrivateData());
	}

	@Test
	public void aBandKeepsSelectedOnlyTheFiguresWhollyInsideIt() throws Exception {
		Fig activity = place("Activity", 200, 200);
		place("Start", 400, 200);
		// The band from (100, 100) to (400, 300) wholly holds the activity, spanning 150 to 250 by
		// 170 to 230, but only part of the Start, which spans 360 to 440 by 180 to 220.
		drag(canvas, 100, 100, 400, 300);
		assertEquals(1, selection().size());
		assertSame(activity, selection().get(0));
	}

	@Test
	public void draggingAFigureMovesItAndItsEdgesAndMarksTheDrawing() throws Exception {
		place("Activity", 200, 200);
		Fig b = place("Activity", 400, 200);
		tool("Connect");
		// Connects a to b, whose centres are 200 apart on the same row.
		drag(canvas, 200, 200, 400, 200);
		FigEdge line = (FigEdge) selection().get(0);
		// The title is reset so that the later check shows that the move itself marks the drawing.
		frame.setTitle("Designer");
		drag(canvas, 400, 200, 430, 260);
		assertEquals(new Point(430, 260), b.center());
		// After the move, the line runs from a's right port centre (250, 200) to b's left port,
		// now at (380, 260), giving x 250 to 380 and y 200 to 260.
		assertEquals(new Rectangle(250, 200, 130, 60), line.getBounds());
		assertEquals("Designer *", frame.getTitle());
	}

	@Test
	public void theRectangleToolSpansEachDragAndStaysOn() throws Exception {
		tool("Rectangle");
		drag(canvas, 100, 100, 200, 160);
		// The second rectangle is made without picking the tool again, and a drag up and to the
		// left still yields a positive size, measured from the upper-left corner.
		drag(canvas, 300, 300, 250, 280);
		assertEquals(new Rectangle(100, 100, 100, 60), ((FigRect) layerFigs().get(0)).getBounds());
		assertEquals(new Rectangle(250, 280, 50, 20), ((FigRect) layerFigs().get(1)).getBounds());
		// Pixel (100, 130) lies on the first rectangle's left edge, drawn red, and (150, 130) lies
		// inside it, filled yellow.
		assertEquals(Color.red.getRGB(), pixel(100, 130));
		assertEquals(Color.yellow.getRGB(), pixel(150, 130));
	}

	@Test
	public void panScrollsTheViewAndItsPressSelectsNothing() throws Exception {
		place("Activity", 300, 300);
		// Clears the selection that placing left, so any selection seen later comes from the
		// drags.
		editor.getSelectionManager().selections().removeAllElements();
		tool("Pan");
		drag(canvas, 300, 300, 200, 250);
		// Dragging from (300, 300) to (200, 250) scrolls the view by the distance moved, (100,
		// 50).
		assertEquals(new Point(100, 50), viewPosition());
		assertTrue(selection().isEmpty());
		// The pan ended with its release, and canvas coordinates do not change with scrolling, so
		// a click at (300, 300) lands on the activity and selects it.
		drag(canvas, 300, 300, 300, 300);
		assertEquals(1, selection().size());
		// entering again while panning puts a select above the pan, whose release keeps the selection
		tool("Pan");
		mouse(canvas, MouseEvent.MOUSE_ENTERED, 200, 200, 0);
		drag(canvas, 200, 200, 300, 300);
		assertEquals(1, selection().size());
		// The flag is false again once the pan has been ended.
		assertFalse(DesignerModeDragScroll._isInPanningMode);
	}

	@Test
	public void draggingAFigurePastTheVisibleEdgeScrollsTheViewAfterIt() throws Exception {
		place("Activity", 300, 300);
		drag(canvas, 300, 300, canvas.getVisibleRect().width + 50, 300);
		// Dragging 50 pixels past the visible width makes the view follow, so its x offset becomes
		// positive.
		assertTrue(viewPosition().x > 0);
	}

	@Test
	public void aRightClickOnEmptySpaceOpensAPopupThatPicksTools() throws Exception {
		// Button 3 is the right button; the press, release and click go out without an entry,
		// while the drawing is in the reset select mode.
		mouse(canvas, MouseEvent.MOUSE_PRESSED, 300, 300, 3);
		mouse(canvas, MouseEvent.MOUSE_RELEASED, 300, 300, 3);
		mouse(canvas, MouseEvent.MOUSE_CLICKED, 300, 300, 3);
		// The first element of the menu selection path is the popup that was just shown.
		JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		// The popup has one item per toolbar button.
		assertEquals(8, menu.getComponentCount());
		// Index 2 is Timer, the third button.
		final JMenuItem timer = (JMenuItem) menu.getComponent(2);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				timer.doClick();
			}
		});
		// Choosing the item presses the toolbar's Timer button.
		assertTrue(button("Timer").isSelected());
		// No activity lies under the timer, so it stays where it was placed.
		assertEquals(new Point(200, 200), place("Timer", 200, 200).center());
	}

	@Test
	public void theModeStackKeepsASelectBelowAndOnePlaceOnTop() throws Exception {
		DesignerModeManager modes = (DesignerModeManager) editor.getModeManager();
		Vector stack = modes.getModes();
		// A plain ModeSelect that is pushed shows up as a DesignerModeSelect on top.
		modes.push(new ModeSelect(editor));
		assertEquals(DesignerModeSelect.class, modes.top().getClass());
		int size = stack.size();
		// Popping leaves the size unchanged, so the select at the top is kept.
		modes.pop();
		assertEquals(size, stack.size());
		DesignerModePlace place = new DesignerModePlace(null, "place");
		modes.push(place);
		modes.push(new DesignerModePopup(editor));
		// Once a popup mode is pushed on top, the place mode is no longer in the stack.
		assertFalse(stack.contains(place));
		DesignerModeCreateEdge createEdge = new DesignerModeCreateEdge(editor);
		modes.push(createEdge);
		// A ModeSelect pushed above the edge-creating mode does not take the top.
		modes.push(new ModeSelect(editor));
		assertSame(createEdge, modes.top());
		Object lowest = stack.firstElement();
		// Moving a select that is not in the stack to the front brings the bottom mode to the top,
		// and doing so twice leaves that mode on top.
		modes.moveToFront(new DesignerModeSelect(editor));
		assertSame(lowest, modes.top());
		modes.moveToFront(new DesignerModeSelect(editor));
		assertSame(lowest, modes.top());
		modes.push(new DesignerModeDragScroll());
		DesignerModeDragScroll._isInPanningMode = true;
		// Popping a pan mode clears the panning flag.
		modes.pop();
		assertFalse(DesignerModeDragScroll._isInPanningMode);
		stack.removeAllElements();
		// pop on an empty stack returns null.
		assertNull(modes.pop());
	}

	@Test
	public void theEditorFindsFiguresAndFollowsItsScale() throws Exception {
		ProcessFig activity = (ProcessFig) place("Activity", 200, 200);
		Fig timer = place("Timer", 300, 200);
		assertSame(timer, editor.getLastAddedFig());
		assertNull(editor.hit(timer, true, null));
		// The activity ends at x 250 and the timer, centred at (300, 200), starts at x 280, so the
		// two are 30 pixels apart.
		assertSame(activity, editor.hit(timer, false, ProcessFig.class, 31));
		assertNull(editor.hit(timer, true, DesignerBaseFig.class, 31));
		assertEquals(1, editor.getFigs(ProcessFig.class).size());
		SwimLaneFig lane = new SwimLaneFig(null, false);
		editor.add(lane);
		// getSwimLanes lists the lane that was added directly to the editor.
		assertSame(lane, editor.getSwimLanes().nextElement());
		// getFigForProcess maps an activity's Process back to its figure.
		assertSame(activity, editor.getFigForProcess((Process) activity.getMetaObject()));

		Component panel = SwingUtilities.getAncestorOfClass(DrawingPanel.class, canvas);
		// The points (80, 90) and (110, 110) below lie in the activity's box only when it is drawn
		// at half size, covering 75 to 125 by 85 to 115.
		editor.setScale(new Rectangle(0, 0, 2 * (panel.getWidth() - 40), 2 * (panel.getHeight() - 40)));
		assertEquals(new Color(220, 235, 255).getRGB(), pixel(80, 90));
		drag(canvas, 110, 110, 110, 110);
		assertSame(activity, selection().get(0));

		editor.mode(new DesignerModeModify(editor));
		// finishMode returns the stack to a select and clears the status line.
		editor.finishMode();
		assertTrue(editor.getModeManager().top() instanceof DesignerModeSelect);
		assertEquals("", statusLine().getText());
		DefaultGraphModel model = new DefaultGraphModel();
		// An editor made from a Diagram uses that diagram's graph model.
		assertSame(model, new DesignerEditor(new Diagram(model)).getGraphModel());
	}
}
