// Stand-in for GEF's JGraphFrame (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.graph.presentation;

import javax.swing.JFrame;

import org.tigris.gef.graph.GraphModel;

/** A window holding one JGraph on a new DefaultGraphModel. */
public class JGraphFrame extends JFrame {
    private JGraph _graph = new JGraph(new DefaultGraphModel());

    public JGraphFrame(String title) {
        super(title);
        // Only the graph goes in, unlike GEF's JGraphFrame, which also builds a menu bar and
        // palette.
        getContentPane().add(_graph);
    }

    public JGraph getGraph() {
        return _graph;
    }

    public GraphModel getGraphModel() {
        return _graph.getEditor().getGraphModel();
    }
}
