// Stand-in for GEF's LayerGrid (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/** The "Grid" layer: a white background and grid lines every 16 pixels. */
public class LayerGrid extends Layer {
    private boolean _paintLines = true;
    private boolean _paintBackground = true;

    public LayerGrid() {
        super("Grid");
    }

    public void setPaintLines(boolean b) {
        _paintLines = b;
    }

    public void setPaintBackground(boolean b) {
        _paintBackground = b;
    }

    public void paint(Graphics g) {
        Rectangle r = g.getClipBounds();
        if (_paintBackground) {
            g.setColor(Color.white);
            g.fillRect(r.x, r.y, r.width, r.height);
        }
        if (_paintLines) {
            g.setColor(new Color(220, 220, 235));
            for (int x = r.x - r.x % 16; x < r.x + r.width; x += 16)
                g.drawLine(x, r.y, x, r.y + r.height);
            for (int y = r.y - r.y % 16; y < r.y + r.height; y += 16)
                g.drawLine(r.x, y, r.x + r.width, y);
        }
    }
}
