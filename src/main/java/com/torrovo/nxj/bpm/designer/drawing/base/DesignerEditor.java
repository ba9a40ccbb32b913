package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.ProcessMediator;
import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerFigTextEditor;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;
import com.torrovo.nxj.bpm.designer.graphics.DrawingPanel;
import com.torrovo.nxj.bpm.designer.listeners.DesignerFrameListener;
import com.torrovo.nxj.bpm.designer.listeners.DrawingListener;
import com.torrovo.nxj.bpm.designer.listeners.DrawingPopupListener;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.tigris.gef.base.Diagram;
import org.tigris.gef.base.Editor;
import org.tigris.gef.base.Layer;
import org.tigris.gef.base.LayerGrid;
import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.presentation.Fig;

/**
 * Editor whose layers, selection manager and modes are the designer's own, and which also tracks
 * the last Fig added.
 */
public class DesignerEditor extends Editor {

	/**
	 * The object that was last added to the Editor.
	 */
	private Fig lastFig = null;
	/** ProcessMediator - The primary wrapper for going graphical
	 * objects to BPMM objects and suchlike.
	 */
	private ProcessMediator processMediator;
	private RenderingHints _renderingHints = new RenderingHints(null);

	/**
	 * Construct a basic editor that has default layer manager,
	 * selection manager, and mode manager. It also has no figs.
	 */
	public DesignerEditor() {
		this(null, null, null);
	}

	/**
	 * Construct a display for the given GraphModel rendered for the
	 * given SwingComponent. No Layer should be provided.
	 * 
	 * @param gm
	 *            The GraphModel.
	 * @param jComponent
	 *            The SwingComponent.
	 */
	public DesignerEditor(GraphModel gm, JComponent jComponent) {
		this(gm, jComponent, null);
		// Replaces the selection manager only after the three-argument constructor has run.
		_selectionManager = new DesignerSelectionManager(this);
	}

	/**
	 * Construct a display for the given GraphModel rendered for the
	 * given SwingComponent. A Layer can be specified. If none is
	 * specified then the GraphModel will be asked for the Layer.
	 * 
	 * @param gm
	 *            The GragModel.
	 * @param jComponent
	 *            The SwingComponent.
	 * @param lay
	 *            The Layer. It defaults to null for "use GraphModel"
	 */
	public DesignerEditor(GraphModel gm, JComponent jComponent, Layer lay) {

		setJComponent(jComponent);
    	defineLayers(gm, lay);
    	// Requires a layer named "Grid" of type LayerGrid. Without one, the cast or the setter
    	// calls throw.
    	LayerGrid gridLayer =
    		(LayerGrid) getLayerManager().findLayerNamed("Grid");
    	gridLayer.setPaintLines(true);
    	gridLayer.setPaintBackground(true);
		
		// Starts with a fresh mode manager and an empty mode stack, so only the select and popup
		// modes below are pushed.
		_modeManager = new DesignerModeManager(this);
		_modeManager.getModes().removeAllElements();
		mode(new DesignerModeSelect(this));
		mode(new DesignerModePopup(this));
		// A newly built editor becomes the current editor.
		DesignerGlobals.curEditor(this);
	}

	public DesignerEditor(Diagram d) {
		super(d);
		_selectionManager = new DesignerSelectionManager(this);
	}
	/**
	 * Linear scan in painting order. Returns the first ProcessFig whose meta object id equals the
	 * process id, or null. Every ProcessFig met on the way must carry a Process with a non-null
	 * id.
	 */
	public ProcessFig getFigForProcess(
		com.torrovo.nxj.bpm.engine.processMediation.Process process) {
		ProcessFig returnFig = null;
		Enumeration figs = figs();
		while (figs.hasMoreElements()) {
			Fig currFig = (Fig) figs.nextElement();
			if (currFig instanceof ProcessFig) {
				ProcessFig proFig = (ProcessFig) currFig;
				com.torrovo.nxj.bpm.engine.processMediation.Process figProcess =
					(com.torrovo
						.nxj
						.bpm
						.engine
						.processMediation
						.Process) proFig
						.getMetaObject();

				if (figProcess.getId().equals(process.getId())) {
					returnFig = proFig;
					break;
				}
			}
		}
		return returnFig;
	}
	public Enumeration getSwimLanes() {
		Vector lanes = new Vector();
		Enumeration figs = figs();
		while (figs.hasMoreElements()) {
			Fig f = (Fig) figs.nextElement();
			if (f instanceof SwimLaneFig) {
				lanes.add(f);
			}
		}
		return lanes.elements();
	}

	/**
	 * Matches on the exact class, so subclasses of figType are left out.
	 */
	public Vector getFigs(Class figType) {
		Vector vFigs = new Vector();
		Enumeration figs = figs();
		while (figs.hasMoreElements()) {
			Fig f = (Fig) figs.nextElement();
			if (f.getClass() == figType) {
				vFigs.add(f);
			}
		}
		return vFigs;
	}
	/**
	 * The scale fits bigRect into the drawing panel shrunk by 20 on each side, and the smaller
	 * ratio keeps the aspect. A 840x640 panel becomes 800x600; for a 1600x900 rect the ratios are
	 * 0.5 and 0.667, so the scale is 0.5.
	 */
	public void setScale(Rectangle bigRect) {
		if (bigRect == null) {
			return;
		}

		JComponent c = getJComponent();
		// Walk up the parents to the nearest DrawingPanel.
		while (c != null) {
			if (c instanceof DrawingPanel) {
				break;
			}
			c = (JComponent) c.getParent();
		}

		Rectangle dpRect = new Rectangle(c.getBounds());
		dpRect.grow(-20, -20);
		double widthScale = dpRect.getWidth() / bigRect.getWidth();
		double heightScale = dpRect.getHeight() / bigRect.getHeight();
		_scale = (widthScale < heightScale) ? widthScale : heightScale;

		Rectangle aRect =
			new Rectangle(
				(int) (bigRect.getX() * _scale),
				(int) (bigRect.getY() * _scale),
				(int) (bigRect.getWidth() * _scale),
				(int) (bigRect.getHeight() * _scale));

		// Pads the target by 10 on every side before scrolling.
		aRect.grow(10, 10);

		c.scrollRectToVisible(aRect);
	}

	/**
	 * Gets the last Fig added to the Editor drawing panel.
	 * @return final Fig that was added to the panel.
	 */
	public Fig getLastAddedFig() {
		return lastFig;
	}
	/**
	 * Add a Fig to the Editor drawing panel.
	 */
	public void add(Fig f) {
		super.add(f);
		this.lastFig = f;
	}

	/**
	 * Set the primary where/what model, ProcessMediator, which allows
	 * this class to do anything useful.
	 * @param processMediator ProcessMediator object which is used
	 * for mediating activities between the designer and BPMM API.
	 */
	public void setProcessMediator(ProcessMediator processMediator) {
		this.processMediator = processMediator;
	}
	/**
	 * Get the primary who/what model, ProcessMediator, which allows this class
	 * to do anything useful.
	 */
	public ProcessMediator getProcessMediator() {
		return this.processMediator;
	}

	/** *** GRAPH EVENTS */

	/**
	 * Schedule a repaint of the whole component.
	 * 
	 * @param r
	 *            The region.
	 */
	public void damaged(Rectangle r) {
		// The region is ignored and the whole component is repainted.
		getJComponent().repaint();
	}

	
	/** Pop the top mode from the _ModeStack to return to the previous mode */
	public void finishMode() {
		// After popping, the editor takes the global mode, and the status line is cleared.
		_modeManager.pop();
		mode(DesignerGlobals.mode());
		DesignerGlobals.clearStatus();
	}

	public void damageAll() {
		super.damageAll();

	}

	/** Sets the ModeManager to the passed ModeManager. */
	public void setModeManager(DesignerModeManager manager) {
		_modeManager = manager;
	}

	/** *** USER EVENTS */

	public void mouseEntered(MouseEvent me) {
		translateMouseEvent(me);
		// Makes this editor current and retargets the mode manager before forwarding. Events are
		// passed on only while elements can be selected.
		DesignerGlobals.curEditor(this);
		mode(DesignerGlobals.mode());
		DesignerGlobals.curEditor(this);
		getModeManager().setEditor(this);
		setUnderMouse(me);
		if (_canSelectElements) {
			_modeManager.mouseEntered(me);
		}

	}
	
	public void mousePressed(MouseEvent e) {
		// The drawing panel is recorded before super runs, so handlers of this press see it. A
		// process mediator must already be set.
		DesignerFrameListener.
			setCurrentDrawingPanel(
				getProcessMediator().getDrawingPanel());
		super.mousePressed(e);
		// Focus moves here so key bindings act on this drawing, and any open text editor is
		// removed.
		getJComponent().grabFocus();
		DesignerFigTextEditor.remove();
	}

	protected MouseEvent translateMouseEvent(MouseEvent me) {
		return super.translateMouseEvent(me);
	}
	
	/**
	 * Finds a Fig that overlaps the given Fig.
	 * <p>
	 * Examine fig 'notMe', and any other Figs in the same page, and determine
	 * if there is a collision between the two Figs.
	 * <p>
	 * Used for a Fig to get 'push back' help determining if the Fig is too
	 * close to be selected or moved.
	 * 
	 * @param notMe
	 *            The Fig which is pointless to compare against itself
	 * @param startFromFront
	 *            If true, the Figs are examined in reverse painting order,
	 *            i.e. front to back.
	 * @param figType
	 *            If set to a non-null value, only Figs of the specified type
	 *            will be considered for collision.
	 * @param growthFactor
	 *            This factor is used to make a Fig's encompassing Rectangle a
	 *            little taller and wider to make a safety buffer.
	 * @return Returns the Fig which bumps into notMe. If nobody is near
	 *         notMe, then return null.
	 */
	public final Fig hit(
		Fig notMe,
		boolean startFromFront,
		Class figType,
		int growthFactor) {
		Layer layer = getLayerManager().getActiveLayer();

		List list = layer.getContents();
		Iterator iter = list.iterator();
		// Reverses a copy so the layer's own list is not changed. Element i swaps with size-i-1
		// over the first half; with 5 figs, 0 swaps with 4, 1 with 3, and 2 stays.
		if (startFromFront) {
			Vector vFigs = new Vector(list);
			int size = vFigs.size();
			int halfSize = size / 2;
			Object temp = null;
			for (int i = 0; i < halfSize; i++) {
				temp = vFigs.get(i);
				vFigs.set(i, vFigs.get(size - i - 1));
				vFigs.set(size - i - 1, temp);
			}
			iter = vFigs.iterator();
		}
		Rectangle r = notMe.getBounds();
		// Grows each side by growthFactor: with 5, a 100x40 box becomes 110x50.
		r.grow(growthFactor, growthFactor);

		while (iter.hasNext()) {
			Fig fig = (Fig) iter.next();
			if (fig == notMe) {
				continue;
			} else {
				if (fig.hit(r)) {
					// Type filtering uses the exact class, and the first hit in iteration order
					// wins.
					if (figType == null || fig.getClass().equals(figType)) {
						return fig;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Finds a Fig that overlaps the given Fig.
	 * <p>
	 * Examine fig 'notMe', and any other Figs in the same page, and determine
	 * if there is a collision between the two Figs.
	 * <p>
	 * Used for a Fig to get 'push back' help determining if the Fig is too
	 * close to be selected or moved.
	 * 
	 * @param notMe
	 *            The Fig which is pointless to compare against itself
	 * @param startFromFront
	 *            If true, the Figs are examined in reverse painting order,
	 *            i.e. front to back.
	 * @param figType
	 *            If set to a non-null value, only Figs of the specified type
	 *            will be considered for collision.
	 *            
	 * @return Returns the Fig which bumps into notMe.
	 */
	public final Fig hit(Fig notMe, boolean startFromFront, Class figType) {
		return hit(notMe, startFromFront, figType, 0);
	}

	/**
	 * This method is used to scroll the associated JScrollPane if a dragOver
	 * occurred outside the panes current visibleRect, i.e. not currently
	 * viewable in the scrollPane.
	 */
	public void mouseDragged(MouseEvent me) {
		// Consumed events are skipped entirely, including the super call.
		if (!me.isConsumed()) {
			Rectangle visibleRect; // panes current visible
			Point currentLocation;

			JPanel pane_drawing = (JPanel) getJComponent();
			visibleRect = pane_drawing.getVisibleRect();
			currentLocation = me.getPoint();

			// if the object being dragged is not inside of the visibleRect
			if (!visibleRect.contains(currentLocation)
				&& currentLocation.x > 0
				&& currentLocation.y > 0) {

				int dx = 0, dy = 0;

				// The overshoot beyond the visible edge sets the scroll step. With x=100,
				// width=400 and the pointer at 530, dx=30.
				if (currentLocation.x < visibleRect.x
					|| currentLocation.x > visibleRect.x + visibleRect.width) {
					if (currentLocation.x < visibleRect.x) {
						dx = currentLocation.x - visibleRect.x;
					} else {
						dx = currentLocation.x - (visibleRect.x + visibleRect.width);
					}
				}

				if (currentLocation.y < visibleRect.y
					|| currentLocation.y > visibleRect.y + visibleRect.height) {
					if (currentLocation.y < visibleRect.y) {
						dy = currentLocation.y - visibleRect.y;
					} else {
						dy =
							currentLocation.y - (visibleRect.y + visibleRect.height);
					}
				}

				/* divide dx and dy by the current scale */
				double zoomFactor = getScale();

				// Divided by the zoom: at scale 2, dx=30 becomes 15.
				dx = (int) ((float) dx / (float) zoomFactor);
				dy = (int) ((float) dy / (float) zoomFactor);

				/* Change the visible point */
				visibleRect.setLocation(visibleRect.x + dx, visibleRect.y + dy);

				pane_drawing.scrollRectToVisible(visibleRect);
			}
			super.mouseDragged(me);
		}
	}
	public void mouseMoved(MouseEvent evt) {
		super.mouseMoved(evt);
	}
	public void mouseClicked(MouseEvent evt) {
		super.mouseClicked(evt);
		if ((_curFig == null) && ((evt.getButton() &
			MouseEvent.BUTTON2) == 2)) {
			/* A click with the middle or right button
			in an empty area shows the popup.
			*/
			Point clickPoint = evt.getPoint();
			showEmptyAreaPopUpMenu(clickPoint);
		}
	}

	/**
	 * Each link in this chain must be non-null.
	 */
	private void showEmptyAreaPopUpMenu(Point clickPoint) {
		DrawingPanel drawingPanel = DesignerFrameListener.getCurrentDrawingPanel();
		DesignerFrameListener dfl = drawingPanel.getDesignerFrameListener();
		DrawingListener drawingListener = dfl.getDrawingListener();
		DrawingPopupListener dpl = drawingListener.getDrawingPopupListener();
		dpl.showEmptyAreaPopupMenu(clickPoint);
	}
}
