/*
 * The base graph node. It owns one DesignerBaseFig and binds a new NetPort to each of the figure's
 * port figures. It makes ConnectionEdges unless a subclass overrides makeEdge.
 */
package com.torrovo.nxj.bpm.designer.drawing.nodes;

import com.torrovo.nxj.bpm.designer.drawing.base.ConnectionEdge;
import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;

import org.tigris.gef.base.Layer;
import org.tigris.gef.graph.presentation.NetEdge;
import org.tigris.gef.graph.presentation.NetNode;
import org.tigris.gef.graph.presentation.NetPort;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigNode;

/**
 * A node of the designer, with one port per connection port of its figure. The figure is made
 * once, and makePresentation always returns it.
 */
public class DesignerNode extends NetNode {
	private DesignerBaseFig fig;

	public DesignerNode(DesignerBaseFig fig) {
		this.fig = fig;
		fig.setOwner(this);
		// Ports are bound from the figure's current port list, so a figure whose port figures were
		// already dropped gets fewer ports.
		Fig[] ports = fig.getConnectionPorts();
		for (int i = 0; i < ports.length; i++) {
			fig.bindPort(new NetPort(this), ports[i]);
		}
	}

	public Fig getFig() {
		return fig;
	}

	public FigNode makePresentation(Layer lay) {
		return fig;
	}

	public NetEdge makeEdge() {
		return new ConnectionEdge();
	}
}
