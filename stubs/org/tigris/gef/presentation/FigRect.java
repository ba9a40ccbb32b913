// Stand-in for GEF's FigRect (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.presentation;

import java.awt.Color;

public class FigRect extends Fig {
    public FigRect(int x, int y, int w, int h, Color lineColor, Color fillColor) {
        super(x, y, w, h);
        _lineColor = lineColor;
        _fillColor = fillColor;
    }
}
