// Stand-in for GEF's FigEdgePoly (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.presentation;

/** An edge figure; here always a straight line, as FigEdge draws it. */
public class FigEdgePoly extends FigEdge {
}
