// Stand-in for GEF's Editor (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.graph.presentation.DefaultGraphModel;
import org.tigris.gef.presentation.Fig;

/**
 * Draws the layers, the selection and the modes on its component, and hands the component's mouse
 * events, divided by the scale, to its modes.
 */
public class Editor implements MouseListener, MouseMotionListener {
    protected SelectionManager _selectionManager = new SelectionManager(this);
    protected ModeManager _modeManager = new ModeManager(this);
    protected LayerManager _layerManager = new LayerManager();
    protected double _scale = 1.0;
    protected boolean _canSelectElements = true;
    /** The figure under the mouse. */
    protected Fig _curFig;
    private JComponent _jComponent;

    /**
     * In this stub the no-argument constructor adds no layers and no mode, and does not register
     * the editor with Globals. Until defineLayers is called, getGraphModel, figs, add, hit and
     * mouse handling therefore throw NoSuchElementException from the empty layer list. GEF's own
     * no-argument Editor sets up its default layers on a new graph model.
     */
    public Editor() {
    }

    public Editor(GraphModel gm, JComponent jComponent) {
        this(new Diagram(gm));
        setJComponent(jComponent);
    }

    public Editor(Diagram d) {
        defineLayers(null, d._lay);
        mode(new ModeSelect(this));
        Globals.curEditor(this);
    }

    /** Adds the grid layer and the drawing layer, lay or else one showing gm; the drawing layer is active. */
    public void defineLayers(GraphModel gm, Layer lay) {
        _layerManager.addLayer(new LayerGrid());
        if (lay == null)
            lay = new LayerPerspective("Drawing", gm == null ? new DefaultGraphModel() : gm);
        _layerManager.addLayer(lay);
    }

    public void setJComponent(JComponent c) {
        _jComponent = c;
        if (c != null) {
            c.addMouseListener(this);
            c.addMouseMotionListener(this);
        }
    }

    public JComponent getJComponent() {
        return _jComponent;
    }

    public LayerManager getLayerManager() {
        return _layerManager;
    }

    public SelectionManager getSelectionManager() {
        return _selectionManager;
    }

    public ModeManager getModeManager() {
        return _modeManager;
    }

    public double getScale() {
        return _scale;
    }

    public GraphModel getGraphModel() {
        Layer lay = _layerManager.getActiveLayer();
        return lay instanceof LayerPerspective ? ((LayerPerspective) lay).getGraphModel() : null;
    }

    public Enumeration figs() {
        return new Vector(_layerManager.getActiveLayer().getContents()).elements();
    }

    public void add(Fig f) {
        _layerManager.getActiveLayer().add(f);
    }

    public Fig hit(int x, int y) {
        return hit(x, y, 1, 1);
    }

    public Fig hit(int x, int y, int w, int h) {
        return hit(new Rectangle(x, y, w, h));
    }

    /** The front-most figure of the active layer that r meets, or null. */
    public Fig hit(Rectangle r) {
        List figs = _layerManager.getActiveLayer().getContents();
        for (int i = figs.size() - 1; i >= 0; i--)
            if (((Fig) figs.get(i)).hit(r))
                return (Fig) figs.get(i);
        return null;
    }

    public void mode(FigModifyingMode m) {
        m.setEditor(this);
        _modeManager.push(m);
        m.start();
        Globals.showStatus(m.instructions());
    }

    public void finishMode() {
        _modeManager.pop();
    }

    public void damaged(Rectangle r) {
        _jComponent.repaint(r);
    }

    public void damageAll() {
        if (_jComponent != null)
            damaged(_jComponent.getVisibleRect());
    }

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(_scale, _scale);
        _layerManager.paint(g2);
        _selectionManager.paint(g2);
        _modeManager.paint(g2);
    }

    protected MouseEvent translateMouseEvent(MouseEvent me) {
        me.translatePoint((int) (me.getX() / _scale) - me.getX(), (int) (me.getY() / _scale) - me.getY());
        return me;
    }

    protected void setUnderMouse(MouseEvent me) {
        _curFig = hit(me.getX(), me.getY());
    }

    private void handle(MouseEvent me) {
        translateMouseEvent(me);
        setUnderMouse(me);
        _modeManager.handle(me);
        damageAll();
    }

    public void mousePressed(MouseEvent me) {
        handle(me);
    }

    public void mouseReleased(MouseEvent me) {
        handle(me);
    }

    public void mouseClicked(MouseEvent me) {
        handle(me);
    }

    public void mouseEntered(MouseEvent me) {
        handle(me);
    }

    public void mouseExited(MouseEvent me) {
        handle(me);
    }

    public void mouseDragged(MouseEvent me) {
        handle(me);
    }

    public void mouseMoved(MouseEvent me) {
        handle(me);
    }
}
