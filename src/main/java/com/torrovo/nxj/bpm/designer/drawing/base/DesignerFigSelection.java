/*
 * Clipboard payload for designer figures. It holds either a vector of figs or a single fig in the
 * field for its type, and it answers six DataFlavors built from the fig classes by name.
 * getTransferData picks the field that matches the flavor. getXML serializes the held figs under
 * one figgroup_node element, and clone sends that XML through the Element constructor to build a
 * new copy. The paste mode and the tree/source pair are only stored for callers to read back.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import com.torrovo.nxj.bpm.designer.Designer;
import com.torrovo.nxj.bpm.designer.DesignerTransferable;
import com.torrovo.nxj.bpm.designer.XMLDrawingManager;
import com.torrovo.nxj.bpm.designer.drawing.graphics.DesignerBaseFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.FigProcessHolder;
import com.torrovo.nxj.bpm.designer.drawing.graphics.JoinBarFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.LogicFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.NoteFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;
import com.torrovo.nxj.bpm.designer.graphics.ProcessTree;
import com.torrovo.nxj.bpm.designer.listeners.ProcessTreeSelection;
import com.torrovo.nxj.bpm.util.UniqueId;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Element;

public class DesignerFigSelection
	implements DesignerTransferable, ClipboardOwner, Cloneable {

	//package prefix of the fig classes used for the data flavors
	private static final String DESIGNERFIGS_PATH =
		"com.torrovo.nxj.bpm.designer.drawing.graphics.";
	/**
	 * Name of the root element that wraps every serialized selection.
	 */
	public static final String S_DESIGNERFIG_NODE = "figgroup_node";
	public static DataFlavor activityFlavor;
	public static DataFlavor logicFigFlavor;
	public static DataFlavor joinBarFigFlavor;
	public static DataFlavor noteFigFlavor;
	public static DataFlavor swimlaneFlavor;
	public static DataFlavor vectorFlavor;

	private FigProcessHolder selActivityFig;
	private LogicFig selLogicFig;
	private JoinBarFig selJoinBarFig;
	private NoteFig selNoteFig;
	private SwimLaneFig selSwimlaneFig;
	private Vector selectedGroup;
	private ProcessTree processTree = null;
	private DesignerBaseFig dataSource = null;
	/**
	 * Either 1 or 2. setPasteMode maps any other value to 2, which is also the default.
	 */
	private int pasteMode = 2;
	/**
	 * The field initializer builds this array from the static flavors, which the static block has
	 * already set. Constructors then call createFlavors again and replace the statics, but
	 * DataFlavor equality compares MIME type and representation class, so the array still matches
	 * them.
	 */
	private DataFlavor supportedFlavors[] =
		{
			vectorFlavor,
			activityFlavor,
			logicFigFlavor,
			joinBarFigFlavor,
			noteFigFlavor,
			swimlaneFlavor };

	static {
		// The flavors exist before the first instance copies them into supportedFlavors.
		createFlavors();
	}

	public DesignerFigSelection(Vector vGroup) {
		this.selectedGroup = vGroup;
		createFlavors();
	}

	/**
	 * The fig goes into the first field whose type it matches, tested in the order shown. A fig of
	 * none of these types leaves every field null, so getAvailableTransferData later returns null.
	 */
	public DesignerFigSelection(DesignerBaseFig designerFig) {
		if (designerFig instanceof FigProcessHolder) {
			selActivityFig = (FigProcessHolder) designerFig;
		} else if (designerFig instanceof LogicFig) {
			selLogicFig = (LogicFig) designerFig;
		} else if (designerFig instanceof JoinBarFig) {
			selJoinBarFig = (JoinBarFig) designerFig;
		} else if (designerFig instanceof NoteFig) {
			selNoteFig = (NoteFig) designerFig;
		} else if (designerFig instanceof SwimLaneFig) {
			selSwimlaneFig = (SwimLaneFig) designerFig;
		}
		createFlavors();
	}

	//used for cloning purposes
	public DesignerFigSelection(Element figData) {
		// Each child is matched by its element name. A later child of the same kind overwrites an
		// earlier one, and unrecognized names are skipped, so a rebuilt selection holds at most
		// one fig per kind and selectedGroup stays null.
		Iterator iter = figData.getChildren().iterator();
		Element elem_figProperties = null;
		try {
			while (iter.hasNext()) {
				elem_figProperties = (Element) iter.next();
				if (elem_figProperties
					.getName()
					.compareTo("logic_node")
					== 0) {
					LogicFig logicGO = new LogicFig(false);
					logicGO.initFig(elem_figProperties);
					selLogicFig = logicGO;
				} else if (
					elem_figProperties.getName().compareTo(
						"joinbar_node")
						== 0) {
					JoinBarFig joinBarGO = new JoinBarFig(false);
					joinBarGO.initFig(elem_figProperties);
					selJoinBarFig = joinBarGO;
				} else if (
					elem_figProperties.getName().compareTo(
						"note_node")
						== 0) {
					NoteFig noteGO = new NoteFig();
					noteGO.initFig(elem_figProperties);
					selNoteFig = noteGO;
				} else if (
					elem_figProperties.getName().compareTo(
						"swimlane_node")
						== 0) {
					SwimLaneFig slf = new SwimLaneFig(elem_figProperties,false);
					// The copied swimlane gets a new id from UniqueId before initFig reads the
					// element.
					slf.setSwimLaneId(UniqueId.getId());
					slf.initFig(elem_figProperties, null, null);
					selSwimlaneFig = slf;
				}
			}
		} catch (Exception e) {
			// Any failure is logged and construction goes on. Figs built before the failure stay
			// set.
			String errorMessage = "There was a problem rebuilding a clip object.";
			Designer.logger.error(errorMessage, e);
		}
		createFlavors();
	}

	/**
	 * Each flavor uses the fig class, loaded by name, as its representation class and the simple
	 * class name as its human-readable name. If a class is missing, the stack trace is printed and
	 * the flavors after it keep their earlier values.
	 */
	public static void createFlavors() {
		try {
			activityFlavor =
				new DataFlavor(
					Class.forName(DESIGNERFIGS_PATH + "ProcessFig"),
					"ProcessFig");
			logicFigFlavor =
				new DataFlavor(
					Class.forName(DESIGNERFIGS_PATH + "LogicFig"),
					"LogicFig");
			joinBarFigFlavor =
				new DataFlavor(
					Class.forName(DESIGNERFIGS_PATH + "JoinBarFig"),
					"JoinBarFig");
			noteFigFlavor =
				new DataFlavor(
					Class.forName(DESIGNERFIGS_PATH + "NoteFig"),
					"NoteFig");
			swimlaneFlavor =
				new DataFlavor(
					Class.forName(DESIGNERFIGS_PATH + "SwimLaneFig"),
					"SwimLaneFig");
			vectorFlavor =
				new DataFlavor(Class.forName("java.util.Vector"), "Vector");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		return supportedFlavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		if ((flavor.equals(vectorFlavor))
			|| (flavor.equals(activityFlavor))
			|| (flavor.equals(logicFigFlavor))
			|| (flavor.equals(joinBarFigFlavor))
			|| (flavor.equals(swimlaneFlavor))
			|| (flavor.equals(noteFigFlavor)))
			return true;
		else
			return false;
	}

	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException {
		// The vector flavor returns the group even when it is null. An unknown flavor returns null
		// instead of throwing UnsupportedFlavorException.
		if (flavor.equals(vectorFlavor))
			return selectedGroup;
		else if (flavor.equals(activityFlavor))
			return selActivityFig;
		else if (flavor.equals(logicFigFlavor))
			return selLogicFig;
		else if (flavor.equals(joinBarFigFlavor))
			return selJoinBarFig;
		else if (flavor.equals(swimlaneFlavor))
			return selSwimlaneFig;
		else if (flavor.equals(noteFigFlavor))
			return selNoteFig;
		else
			return null;
	}
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}

	public Element getXML(XMLDrawingManager xmlDrawingManager) {
		Element elem_figSpecs = null;
		Element nodes = new Element(S_DESIGNERFIG_NODE);
		// A group takes precedence over the single-fig fields. Figs that yield no element are
		// skipped.
		if (selectedGroup != null) {
			for (int i = 0;
				i < selectedGroup.size();
				i++) {

				elem_figSpecs =
					getXML(
						(DesignerBaseFig) selectedGroup.elementAt(i),
						xmlDrawingManager);

				if (elem_figSpecs != null) {
					nodes.addContent(elem_figSpecs);
				}
			}
		} else {
			// Picks the first non-null single field in this order. If all are null, getXML(null,
			// ...) returns null and the root comes back empty.
			DesignerBaseFig nonNullFig = null;
			if (selActivityFig != null) {
				nonNullFig = (DesignerBaseFig) selActivityFig;
			} else if (selLogicFig != null) {
				nonNullFig = selLogicFig;
			} else if (selJoinBarFig != null) {
				nonNullFig = selJoinBarFig;
			} else if (selNoteFig != null) {
				nonNullFig = selNoteFig;
			} else if (selSwimlaneFig != null) {
				nonNullFig = selSwimlaneFig;
			}
			elem_figSpecs = getXML(nonNullFig, xmlDrawingManager);
			if (elem_figSpecs != null) {
				nodes.addContent(elem_figSpecs);
			}
		}
		return nodes;
	}

	private static Element getXML(
		DesignerBaseFig fig,
		XMLDrawingManager xmlDrawingManager) {
		// Plain figs go through the drawing manager's converter with false as the second argument.
		// A FigProcessHolder is serialized by ProcessTreeSelection instead. Anything else,
		// including null, gives null.
		if ((fig instanceof LogicFig)
			|| (fig instanceof LogicFig)
			|| (fig instanceof JoinBarFig)
			|| (fig instanceof NoteFig)
			|| (fig instanceof SwimLaneFig)) {

			return xmlDrawingManager.convertFigToElement(fig, false);

		} else if (fig instanceof FigProcessHolder) {

			return ProcessTreeSelection.getXMLfor((FigProcessHolder) fig);
		} else {
			return null;
		}
	}

	public void setPasteMode(int mode) {
		if (mode == 1) {
			pasteMode = 1;
		} else {
			pasteMode = 2;
		}
	}
	public int getPasteMode() {
		return pasteMode;
	}

	public void setOriginalSelectedData(
		ProcessTree tree,
		Object obj) {
		// The source object is cast to DesignerBaseFig, so a non-null object of any other type
		// throws ClassCastException here.
		dataSource = (DesignerBaseFig) obj;
		processTree = tree;
	}
	public Object getOriginalSelectedData() {
		return dataSource;
	}
	public ProcessTree getProcessTree() {
		return processTree;
	}

	/**
	 * Copies only what survives getXML and the Element constructor. The tree and source object are
	 * not carried over, and pasteMode goes back to 2.
	 */
	public Object clone() {
		Element elem_xml = getXML(new XMLDrawingManager());
		return new DesignerFigSelection(elem_xml);
	}

	public Object getAvailableTransferData() {
		// Single figs are checked before the group, with the join bar ahead of logic, which is a
		// different order from getXML.
		if (selActivityFig != null) {
			return selActivityFig;
		} else if (selJoinBarFig != null) {
			return selJoinBarFig;
		} else if (selLogicFig != null) {
			return selLogicFig;
		} else if (selSwimlaneFig != null) {
			return selSwimlaneFig;
		} else if (selNoteFig != null) {
			return selNoteFig;
		} else if (selectedGroup != null) {
			return selectedGroup;
		}
		return null;
	}

	/**
	 * A ProcessFig is labelled by its private data. Any other DesignerBaseFig is labelled by its
	 * fully qualified class name in lower case, for example
	 * com.torrovo.nxj.bpm.designer.drawing.graphics.notefig. A group or an empty selection gives
	 * null.
	 */
	public String getLabel() {
		Object data = getAvailableTransferData();
		if (data instanceof ProcessFig) {
			return ((ProcessFig) data).getPrivateData();
		} else if (data instanceof DesignerBaseFig) {
			return data.getClass().getName().toLowerCase();
		} else {
			return null;
		}
	}

}
