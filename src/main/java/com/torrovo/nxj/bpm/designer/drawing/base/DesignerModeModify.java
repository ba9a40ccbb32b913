/*
 * Move and resize mode that marks the current drawing as needing to be saved on every drag. On
 * release, after the base handling, it clears the shared endpoint-dragging flag of
 * DesignerSelectionReshape.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.listeners.DesignerFrameListener;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.tigris.gef.base.Editor;
import org.tigris.gef.base.ModeModify;

/** Mode to interactivly manipulate the position and size of Figs. */

public class DesignerModeModify extends ModeModify {
  /**
   * The field initializer runs after super(par) returns, so it sees the editor as the base
   * constructor left it.
   */
  private DesignerEditor designerEditor = (DesignerEditor) editor;
  private Point snapPt;

  /**
   * ************************************************************************* Constructors
   * *************************************************************************
   */

  public DesignerModeModify(Editor par) {
    super(par);


  }

  public void mouseDragged(MouseEvent me) {
    super.mouseDragged(me);
    DesignerFrameListener.getCurrentDrawingPanel().setShouldSave(true);


  }

  public void mouseReleased(MouseEvent me){
    super.mouseReleased(me);
    DesignerSelectionReshape.IS_DRAGGING_ENDPOINTS = false;
  }

}
