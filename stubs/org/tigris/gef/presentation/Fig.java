// Stand-in for GEF's Fig (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.presentation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import org.tigris.gef.base.Layer;

/** A figure: a box with line and fill colours, an owner and the layer it lies on. */
public class Fig {
    protected int _x, _y, _w, _h;
    protected Color _lineColor = Color.black;
    protected Color _fillColor = Color.white;
    protected Fig _group;
    private Fig _enclosingFig;
    private Object _owner;
    private Object _context;
    private String _privateData;
    private Layer _layer;

    public Fig() {
    }

    public Fig(int x, int y, int w, int h) {
        _x = x;
        _y = y;
        _w = w;
        _h = h;
    }

    public Rectangle getBounds() {
        return new Rectangle(_x, _y, _w, _h);
    }

    public void setBounds(int x, int y, int w, int h) {
        _x = x;
        _y = y;
        _w = w;
        _h = h;
    }

    public void translate(int dx, int dy) {
        Rectangle r = getBounds();
        setBounds(r.x + dx, r.y + dy, r.width, r.height);
    }

    public Point center() {
        Rectangle r = getBounds();
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    /** True when the figure's box meets r. */
    public boolean hit(Rectangle r) {
        return getBounds().intersects(r);
    }

    public Rectangle getTrapRect() {
        return getBounds();
    }

    public void setEnclosingFig(Fig f) {
        _enclosingFig = f;
    }

    public Fig getEnclosingFig() {
        return _enclosingFig;
    }

    public Fig getGroup() {
        return _group;
    }

    public void setOwner(Object owner) {
        _owner = owner;
    }

    public Object getOwner() {
        return _owner;
    }

    public void setContext(Object context) {
        _context = context;
    }

    public void setPrivateData(String data) {
        _privateData = data;
    }

    public String getPrivateData() {
        return _privateData;
    }

    public void setFillColor(Color c) {
        _fillColor = c;
    }

    public void setLayer(Layer lay) {
        _layer = lay;
    }

    /** Takes the figure off its layer. */
    public void delete() {
        if (_layer != null)
            _layer.remove(this);
    }

    public void paint(Graphics g) {
        g.setColor(_fillColor);
        g.fillRect(_x, _y, _w, _h);
        g.setColor(_lineColor);
        g.drawRect(_x, _y, _w, _h);
    }
}
