/*
 * A timer figure that, once placed, can be snapped onto the nearest side of an activity it
 * overlaps, or shifted clear to the right of another figure.
 */
package com.torrovo.nxj.bpm.designer.drawing.graphics;

import com.torrovo.nxj.bpm.designer.drawing.base.DesignerEditor;
import com.torrovo.nxj.bpm.designer.drawing.base.DesignerGlobals;

import java.awt.Point;
import java.awt.Rectangle;

import org.tigris.gef.presentation.Fig;

/**
 * The figure of a timer, which sits on a side of the activity it times.
 */
public class FigTimerTool extends DesignerBaseFig {
	public FigTimerTool() {
		super(0, 0, 40, 30, "Timer");
	}

	/** Moves this timer's centre onto the nearest side of the activity it overlaps, if any. */
	public void snapToFigBounds() {
		Fig fig = ((DesignerEditor) DesignerGlobals.curEditor()).hit(this, true, ProcessFig.class);
		if (fig == null) {
			return;
		}
		Rectangle r = fig.getBounds();
		Point c = center();
		// These are the signed distances from the timer's centre to each side of the activity, so
		// translating by one of them puts the centre on that side.
		int left = r.x - c.x, right = r.x + r.width - c.x, top = r.y - c.y, bottom = r.y + r.height - c.y;
		// Ties go to left, then right, then top, then bottom. For example, a centre at (205, 180)
		// over an activity spanning y 170 to 230 gives a top distance of -10, the nearest, so the
		// timer moves up to y 170.
		int nearest = Math.min(Math.min(Math.abs(left), Math.abs(right)), Math.min(Math.abs(top), Math.abs(bottom)));
		if (nearest == Math.abs(left)) {
			translate(left, 0);
		} else if (nearest == Math.abs(right)) {
			translate(right, 0);
		} else if (nearest == Math.abs(top)) {
			translate(0, top);
		} else {
			translate(0, bottom);
		}
	}

	/** Moves this timer to the right of fig, gap pixels from it. */
	public void moveAwayFromFig(Fig fig, int gap) {
		Rectangle r = fig.getBounds();
		translate(r.x + r.width + gap - _x, 0);
	}
}
