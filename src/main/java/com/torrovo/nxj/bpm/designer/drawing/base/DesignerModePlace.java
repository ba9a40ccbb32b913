/*
 * Places a new designer node. On release it adds the pending node and its fig to the graph if the
 * model allows it, sets the enclosing fig, and selects the node. It then unpresses the toolbar and
 * brings timer tools and their lines to the front of the active layer. Timer tools are re-snapped
 * when they overlap a placed process-referencing node, or when the placed node is itself a timer
 * tool. Finally the mode finishes and the drawing is flagged for saving. On press, the new fig is
 * checked against swim lanes.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.FigTimerTool;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.TimerToolLine;
import com.torrovo.nxj.bpm.designer.drawing.nodes.ActivityNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.DesignerNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.FigDecisionNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.ProcessReferencingNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.TimerToolNode;
import com.torrovo.nxj.bpm.designer.listeners.DesignerFrameListener;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.FigModifyingModeImpl;
import org.tigris.gef.base.Layer;
import org.tigris.gef.base.LayerPerspective;
import org.tigris.gef.base.ModePlace;
import org.tigris.gef.base.SelectionManager;
import org.tigris.gef.graph.GraphFactory;
import org.tigris.gef.graph.GraphModel;
import org.tigris.gef.graph.MutableGraphModel;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigNode;

/**
 * A ModePlace for designer nodes that keeps timer tools on top of the
 * other figures.
 */

public class DesignerModePlace extends ModePlace
{
    public DesignerModePlace( GraphFactory gf )
    {
        super( gf );
    }

    /**
     * Creates a Mode to Place a Node given a factory to make new nodes with
     *  and a string of instructions */
    public DesignerModePlace( GraphFactory gf, String instructions )
    {
        super( gf, instructions );
    }

    /**
     * Called when the mouse button is released and this Mode is operating.
     */
    public void mouseReleased( MouseEvent me )
    {
        // A consumed release returns before any placing, toolbar reset or save flag.
        if( me.isConsumed() )
            return;      // a completed inner mode might consume

        GraphModel gm = editor.getGraphModel();
        // With a graph model that cannot be changed, the method returns without done(), so the
        // mode stays active.
        if( !( gm instanceof MutableGraphModel ) )
            return;

        MutableGraphModel mgm = (MutableGraphModel) gm;
        // If the model refuses the node, nothing is added, but the toolbar reset, timer handling,
        // done() and save flag below still run.
        if( mgm.canAddNode( _node ) )
        {
            editor.add( _pers );
            mgm.addNode( _node );
            if( _addRelatedEdges )
                mgm.addNodeRelatedEdges( _node );

            Fig encloser = null;

            Rectangle bbox = _pers.getBounds();
            Layer lay = editor.getLayerManager().getActiveLayer();
            List otherFigs = lay.getContents();
            int otherFigCount = otherFigs.size();
            // The encloser is any other FigNode whose trap rectangle contains both the top-left
            // and bottom-right corners of the new fig; the last match in layer order wins. With a
            // bbox of (10,10,20,20), a trap of (0,0,30,30) fails because Rectangle.contains
            // excludes the far edge at (30,30).
            for( int otherFigIndex = 0; otherFigIndex < otherFigCount; otherFigIndex++ )
            {
                Fig otherFig = (Fig) otherFigs.get( otherFigIndex );
                if( otherFig instanceof FigNode && !otherFig.equals( _pers ) )
                {
                    Rectangle trap = otherFig.getTrapRect();
                    if( trap != null &&
                        trap.contains( bbox.x, bbox.y ) &&
                        trap.contains( bbox.x + bbox.width, bbox.y + bbox.height ) )
                        encloser = otherFig;
                }
            }
            // A null encloser is passed when no trap rectangle fits.
            _pers.setEnclosingFig( encloser );

            editor.getSelectionManager().select( _pers );
        }

        DesignerGlobals.getDesignerFrame().getDesignerToolbar().unpressAllButtons();

        // bring timer tools and their lines to the front of the active layer
        HashSet set_bringToFront = new HashSet();
        set_bringToFront.add( FigTimerTool.class );
        set_bringToFront.add( TimerToolLine.class );
        DesignerEditor curEditor = (DesignerEditor) DesignerGlobals.curEditor();
        alwaysOnTop( set_bringToFront, curEditor );

        // After a process-referencing node is placed, every timer tool whose bounds intersect its
        // process fig is snapped and its node switched inactive and then active again.
        if( (_node != null) && _node instanceof ProcessReferencingNode )
        {
            Fig processFig = ( (ProcessReferencingNode) _node ).getProcessFig();
            Rectangle bounds = processFig.getBounds();
            for( Enumeration enumeration = curEditor.figs(); enumeration.hasMoreElements(); )
            {
                Fig aFig = (Fig) enumeration.nextElement();
                if( (aFig instanceof FigTimerTool) && aFig.getBounds().intersects( bounds ) )
                {
                    ( (FigTimerTool) aFig ).snapToFigBounds();
                    ( (TimerToolNode) aFig.getOwner() ).setActive( false );
                    ( (TimerToolNode) aFig.getOwner() ).setActive( true, true );
                }
            }
        }
        // A newly placed timer tool that hits another FigTimerTool is moved 10 away from it before
        // being snapped and toggled like the others.
        if( (_node != null) && _node instanceof TimerToolNode )
        {
            TimerToolNode timerToolNode = (TimerToolNode) _node;
            FigTimerTool figTimerTool = (FigTimerTool) timerToolNode.getFig();
            Fig fig = ( (DesignerEditor) DesignerGlobals.curEditor() )
                    .hit(figTimerTool, true, FigTimerTool.class);

            if( (fig != null) && fig instanceof FigTimerTool )
                figTimerTool.moveAwayFromFig( fig, 10 );

            figTimerTool.snapToFigBounds();
            timerToolNode.setActive( false );
            timerToolNode.setActive( true, true );
        }
        done();
        me.consume();

        // placing a node marks the drawing as needing to be saved
        DesignerFrameListener.getCurrentDrawingPanel().setShouldSave(true);
        
    }

    /**
     * Switches to DesignerModeModify and passes it this release event.
     */
    protected void gotoModifyMode( MouseEvent me )
    {
        FigModifyingModeImpl nextMode = new DesignerModeModify( editor );
        editor.mode( nextMode );
        nextMode.mouseReleased( me );
    }

    public void mousePressed( MouseEvent me )
    {
        super.mousePressed( me );
        // Activities other than decision nodes run their own swim lane check; every other
        // DesignerNode is checked against each swim lane of the current editor.
        if (_node instanceof ActivityNode && !(_node instanceof FigDecisionNode)) {
            ProcessFig upperLeftFig = (ProcessFig)((ActivityNode)_node).getFig();
            upperLeftFig.doSwimlaneActivityCheck();
        }
        else {
            if (_node instanceof DesignerNode) {
                Enumeration swimLanes = ((DesignerEditor) DesignerGlobals.curEditor()).getSwimLanes();
                while (swimLanes.hasMoreElements()) {
                    ((DesignerBaseFig) ((DesignerNode) _node).getFig()).doSwimlaneUnderMeCheck(((DesignerNode) _node).getFig(), (SwimLaneFig) swimLanes.nextElement());
                }
            }
        }
    }

    /**
     * Brings the figs whose classes are in the given set to the front of the
     * active layer. This is done only if the active layer is a
     * LayerPerspective; the selection transaction is ended in any case.
     *
     * @param set_figTypes the fig classes to bring to the front.
     */
    static public void alwaysOnTop( Set set_figTypes, Editor editor )
    {
        // Matches are collected before any reordering and then brought forward in enumeration
        // order, so the last one collected ends up frontmost.
        Layer layer = editor.getLayerManager().getActiveLayer();
        if( layer instanceof LayerPerspective )
        {
            Vector v_figs = new Vector();
            for( Enumeration enumeration = editor.figs(); enumeration.hasMoreElements(); )
            {
                Fig fig = (Fig) enumeration.nextElement();

                if( set_figTypes.contains( fig.getClass() ) )
                {
                    v_figs.add( fig );
                }
            }
            for( int i = 0; i < v_figs.size(); i++ )
                ( (LayerPerspective) layer ).bringToFront( (Fig) v_figs.get( i ) );
        }
        SelectionManager sm = editor.getSelectionManager();
        sm.endTrans();
    }

    /**
     * Advances DesignerGlobals to its next mode instead of running the base start.
     */
    public void start()
    {
        DesignerGlobals.nextMode();
    }

    /**
     * Allowing exit lets DesignerModeManager.pop remove this mode when another mode is pushed over
     * it.
     */
    public boolean canExit()
    {
        return true;
    }

}

// eof
