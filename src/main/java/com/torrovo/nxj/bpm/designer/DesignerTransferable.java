package com.torrovo.nxj.bpm.designer;

import java.awt.datatransfer.Transferable;

/**
 * Designer data that can be put on a clipboard.
 */
public interface DesignerTransferable extends Transferable {
}
