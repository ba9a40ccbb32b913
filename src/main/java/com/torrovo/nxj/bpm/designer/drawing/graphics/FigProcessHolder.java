package com.torrovo.nxj.bpm.designer.drawing.graphics;

/**
 * A figure that stands for a process of the engine.
 */
public interface FigProcessHolder {
	/** The Process this figure stands for. */
	public Object getMetaObject();
}
