// Stand-in for GEF's CmdDelete (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.base;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.graph.presentation.NetEdge;
import org.tigris.gef.graph.presentation.NetNode;
import org.tigris.gef.presentation.Fig;

/** Deletes the current editor's selected figures, and their nodes and edges from its graph model. */
public class CmdDelete extends AbstractAction {
    public CmdDelete() {
        super("Delete");
    }

    public void actionPerformed(ActionEvent e) {
        Editor ed = Globals.curEditor();
        MutableGraphModel gm = (MutableGraphModel) ed.getGraphModel();
        Vector figs = ed.getSelectionManager().getFigs();
        ed.getSelectionManager().selections().removeAllElements();
        for (int i = 0; i < figs.size(); i++) {
            Fig f = (Fig) figs.elementAt(i);
            f.delete();
            if (f.getOwner() instanceof NetNode)
                gm.removeNode(f.getOwner());
            else if (f.getOwner() instanceof NetEdge)
                gm.removeEdge(f.getOwner());
        }
        ed.damageAll();
    }
}
