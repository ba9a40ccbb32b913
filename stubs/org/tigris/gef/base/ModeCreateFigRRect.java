// Stand-in for GEF's ModeCreateFigRRect (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

/** The mode that creates a rectangle; the subclass makes the figure. */
public abstract class ModeCreateFigRRect extends ModeCreate {
}
