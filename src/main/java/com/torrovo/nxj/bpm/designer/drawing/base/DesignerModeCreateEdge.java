/*
 * Lets the user drag an edge out of a designer node and then re-routes it between the closest
 * ports. mousePressed records the source fig in srcFigNode. mouseDragged turns on isDragging,
 * which paint checks before drawing the edge in progress. mouseReleased lets the GEF base finish
 * the edge, then reads the first selected fig as that edge. Unless either end is a join bar, it
 * deletes that edge and reconnects the same two nodes through the port pair whose centers are
 * nearest. It then selects the new line, re-evaluates all conditions, refreshes timer tool lines,
 * and pops this mode off the mode stack.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.DrawingMediator;
import com.torrovo.nxj.bpm.designer.ProcessMediator;
import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.JoinBarFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessNodeLine;
import com.torrovo.nxj.bpm.designer.drawing.graphics.TimerToolLine;
import com.torrovo.nxj.bpm.designer.drawing.nodes.TimerToolNode;
import com.torrovo.nxj.bpm.designer.listeners.DesignerFrameListener;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.ModeCreateEdge;
import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigEdge;

/**
 * A mode to create an edge. */

public class DesignerModeCreateEdge extends ModeCreateEdge {

  /**
   * ************************************************************************* Member variables
   * *************************************************************************
   */
  protected Fig srcFigNode;
  /**
   * Set false when a press lands on a valid source, true on every drag and false again at the end
   * of a full release; paint shows the edge in progress only while it is true.
   */
  protected boolean isDragging;

  /**
   * ************************************************************************* Constructors
   * *************************************************************************
   */

  public DesignerModeCreateEdge(Editor editor) {
    super(editor);
  } /*
     * Constructor.
     */

  public void mouseReleased(MouseEvent me) {
    // Emptying the selection before the base release means that whatever is first in the selection
    // afterwards is what the code below treats as the new edge.
    DesignerGlobals
      .curEditor()
      .getSelectionManager()
      .selections()
      .removeAllElements();
    super.mouseReleased(me);
    FigEdge selFig = null;
    // A first selected fig that is not a FigEdge leaves selFig null through the ClassCastException
    // handler.
    try {
      selFig =
        (FigEdge) DesignerGlobals
          .curEditor()
          .getSelectionManager()
          .getFigs()
          .get(
          0);
    } catch (ArrayIndexOutOfBoundsException e) {
      selFig = null;
    } catch (ClassCastException e) {
      selFig = null;
    }
    // With no edge, the mode pushes itself again and consumes the event, so the user stays in edge
    // creation without any reconnecting.
    if (// this block provides the edge <-> node location management
                                                                  // 'intelligence' for nodes
    selFig != null) {
      // Only edges that have a destination and touch no JoinBarFig at either end are re-routed;
      // edges on join bars keep the ports the drag gave them.
      if ( (selFig.getDestFigNode() != null) &&
          ( ! (selFig.getDestFigNode() instanceof JoinBarFig)) &&
          ( ! (selFig.getSourceFigNode() instanceof JoinBarFig))
          ) {
        int srcPortIndex = -1;
        int destPortIndex = -1;
         DesignerBaseFig startGO = (DesignerBaseFig) srcFigNode;
         DesignerBaseFig endGO = (DesignerBaseFig) selFig.getDestFigNode();
        Line2D.Double bestLine = null;
        // Tries every source port against every destination port and keeps the shortest
        // center-to-center line; with 4 ports on each node that is 16 lines. The strict comparison
        // keeps the first pair found when two lines tie.
        for (int i = 0; i < startGO.getConnectionPorts().length; i++) {
          for (int j = 0; j < endGO.getConnectionPorts().length; j++) {
            Line2D.Double testLine =
              new Line2D.Double(
                startGO.getPortFig(startGO.getPort(i)).center(),
                endGO.getPortFig(endGO.getPort(j)).center());
            if (bestLine == null) {
              bestLine = testLine;
              srcPortIndex = i;
              destPortIndex = j;
            } else {
              if (bestLine.getP1().distance(bestLine.getP2()) >
                  testLine
                    .getP1()
                    .distance(
                    testLine
                      .getP2())) {
                bestLine = testLine;
                srcPortIndex = i;
                destPortIndex = j;
              } /* fi */
            } /* fi */
          } /* for j */
        } /* for i */
        // The owning edge is read before the line is deleted, because dispose and removeEdge below
        // still need it.
        DesignerBaseEdge newEdge = (DesignerBaseEdge) selFig.getOwner();
        // Timer tool lines and process node lines are removed through their own delete(false); any
        // other edge fig uses the plain delete.
        if( selFig instanceof TimerToolLine )
          ((TimerToolLine)selFig).delete( false );
        else
          if( selFig instanceof ProcessNodeLine )
            ((ProcessNodeLine)selFig).delete( false );
          else
            selFig.delete();
        MutableGraphModel mgm =
                (MutableGraphModel) DesignerFrameListener.getCurrentDrawingPanel().getGraphModel();
        newEdge.dispose();
        startGO.removeFigEdge(selFig);
        endGO.removeFigEdge(selFig);
        mgm.removeEdge(newEdge);

        // If connect returns no edge, the NullPointerException handler returns at once and skips
        // the join-bar cleanup, done() and the pop at the end of this method.
        try {
          selFig =
                  ((DesignerBaseEdge)
                          mgm.connect(
                                  startGO.getPort(srcPortIndex),
                                  endGO.getPort(destPortIndex))
                          ).getLine();
          DesignerGlobals
            .curEditor()
            .getSelectionManager()
            .
            select(selFig);
          
          // Re-evaluate all conditions now that the edge is reconnected.
          ProcessMediator processMediator = ((DesignerEditor)
            DesignerGlobals.curEditor()).getProcessMediator();
          DrawingMediator drawingMediator =
            processMediator.getDrawingMediator();
            
          com.torrovo.nxj.bpm.engine.processMediation.Process rootProcess = 
            drawingMediator.getProcessTree().getRootProcess();
          drawingMediator.getConditionAdapter().updateAllConditions
            (processMediator, rootProcess, drawingMediator, true);
          
          // For a timer tool line, the text is refreshed and the source timer node is switched
          // inactive and then active again.
          if( selFig instanceof TimerToolLine )
          {
            TimerToolLine line = (TimerToolLine) selFig;
            
            line.updateText();
            
            TimerToolNode timerToolNode =
                    (TimerToolNode) line.getSourceFigNode().getOwner();
            timerToolNode.setActive( false );
            timerToolNode.setActive( true, true );
          }
          
        } catch (NullPointerException e)
        {
          return;
        } /* yrt */
      } /* fi */
    } else {
      // The press gave no usable edge, so this mode pushes itself again instead of finishing.
      getEditor().getModeManager().push(this);
      me.consume();
      return;
    } /* fi */
    // A join bar used as the source drops any port figs that no edge uses.
    if (srcFigNode instanceof JoinBarFig) {
                  ((JoinBarFig)srcFigNode).removeUnusedPortFigs();
    } /* fi */
    start();
    done();
    me.consume();

      // Resets the toolbar and leaves edge-creation mode; pop removes this mode because canExit
      // returns true.
      DesignerGlobals.getDesignerFrame().getDesignerToolbar().unpressAllButtons();
      DesignerGlobals.curEditor().getModeManager().pop();
      isDragging = false;
  } /*
    * mouseReleased.
    */

    public void mousePressed(MouseEvent me) {
        super.mousePressed(me);
        final int
                x = me.getX(),
                y = me.getY();
        final Editor ce = DesignerGlobals.curEditor();

        // Tries an exact hit first, then a 32 by 32 box centred on the press point; a press at
        // (100,100) also searches from (84,84) to (116,116).
        srcFigNode = ce.hit(x,y);

        if (srcFigNode == null)
            srcFigNode = ce.hit(x-16, y-16, 32, 32) /* hit box */;

        // Anything other than a DesignerBaseFig is rejected here, so the DesignerBaseFig cast in
        // mouseReleased only sees figs accepted at this point.
        if (!(srcFigNode != null && srcFigNode instanceof DesignerBaseFig)) {
            getEditor().getModeManager().push(this);
            me.consume();
        }
        else {
            isDragging = false;
        }
    }

    public void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
        isDragging = true;
    }

    public void paint(Graphics g) {
        final Graphics2D g2d = (Graphics2D) g;
        Stroke oldStroke = g2d.getStroke();
        final Stroke basicStroke = new BasicStroke(1);

        // Draws the pending edge with a 1-pixel stroke and then restores the caller's stroke;
        // nothing is drawn before the first drag.
        if ((null != _newItem) && isDragging) {
            g2d.setStroke(basicStroke);
            _newItem.paint(g2d);
            g2d.setStroke(oldStroke);
        }
    }

  public boolean canExit() {
    return true;
  }
} /*
   * DesignerModeCreateEdge.
   */

// eof
