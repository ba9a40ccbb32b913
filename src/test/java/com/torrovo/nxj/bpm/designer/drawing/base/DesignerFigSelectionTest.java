/*
 * Puts designer figures into DesignerFigSelection and checks what comes back out. The tests check
 * the data flavors, what the system clipboard returns, the label, clones and the paste mode. They
 * also check the XML written for a group of figures and a figure rebuilt from that XML. The last
 * test checks that a join bar keeps only the connection ports that its edges use.
 */
package com.torrovo.nxj.bpm.designer.drawing.base;

import static org.junit.Assert.*;

import com.torrovo.nxj.bpm.designer.XMLDrawingManager;
import com.torrovo.nxj.bpm.designer.drawing.graphics.JoinBarFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.LogicFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.NoteFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessFig;
import com.torrovo.nxj.bpm.designer.drawing.graphics.ProcessNodeLine;
import com.torrovo.nxj.bpm.designer.drawing.graphics.SwimLaneFig;
import com.torrovo.nxj.bpm.designer.drawing.nodes.ActivityNode;
import com.torrovo.nxj.bpm.designer.drawing.nodes.StartNode;
import com.torrovo.nxj.bpm.engine.processMediation.Process;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.junit.Test;
import org.tigris.gef.presentation.Fig;
import org.tigris.gef.presentation.FigEdge;

/** Clipboard selections of the designer's figures, and the join bar's ports. */
public class DesignerFigSelectionTest {
	/**
	 * Joins the child element names, each followed by a space, so two children give "a b " and no
	 * children give "". The expected strings in the tests end with that space.
	 */
	private static String names(Element xml) {
		String names = "";
		List children = xml.getChildren();
		for (int i = 0; i < children.size(); i++) {
			names += ((Element) children.get(i)).getName() + " ";
		}
		return names;
	}

	@Test
	public void aFigureGoesThroughTheClipboardAndClonesAtItsBounds() throws Exception {
		LogicFig logic = new LogicFig(false);
		logic.setBounds(10, 20, 70, 40);
		DesignerFigSelection selection = new DesignerFigSelection(logic);
		DataFlavor[] flavors = selection.getTransferDataFlavors();
		// Each of the six offered flavors must also be reported as supported.
		assertEquals(6, flavors.length);
		for (int i = 0; i < flavors.length; i++) {
			assertTrue(selection.isDataFlavorSupported(flavors[i]));
		}
		Clipboard clipboard = new Clipboard("designer");
		// The selection acts as both the Transferable and the ClipboardOwner.
		clipboard.setContents(selection, selection);
		// The clipboard hands back the same figure object, not a copy.
		assertSame(logic, clipboard.getData(DesignerFigSelection.logicFigFlavor));
		// A flavor that does not match the held figure yields null rather than an exception.
		assertNull(clipboard.getData(DesignerFigSelection.noteFigFlavor));
		assertEquals("com.torrovo.nxj.bpm.designer.drawing.graphics.logicfig", selection.getLabel());
		DesignerFigSelection copy = (DesignerFigSelection) selection.clone();
		// The clone is compared by bounds (10, 20, 70, 40) with assertEquals, so its figure may be
		// a different object.
		assertEquals(logic.getBounds(), ((Fig) copy.getTransferData(DesignerFigSelection.logicFigFlavor)).getBounds());
		selection.setPasteMode(5);
		// A paste mode of 5 is read back as 2.
		assertEquals(2, selection.getPasteMode());
	}

	@Test
	public void aGroupGivesAnElementPerKnownFigureAndAnActivityItsProcess() throws Exception {
		ProcessFig activity = (ProcessFig) new ActivityNode().getFig();
		SwimLaneFig lane = new SwimLaneFig(null, false);
		lane.setBounds(0, 300, 500, 120);
		Vector group = new Vector(Arrays.asList(new Fig[] {
			activity, new NoteFig(), new StartNode().getFig(), lane, new JoinBarFig(true) }));
		DesignerFigSelection selection = new DesignerFigSelection(group);
		// The vector flavor returns the very Vector that was passed in.
		assertSame(group, selection.getTransferData(DesignerFigSelection.vectorFlavor));
		Element xml = selection.getXML(new XMLDrawingManager());
		// Five figures give four elements: the start node's figure, third in the group, writes
		// none.
		assertEquals("process_node note_node swimlane_node joinbar_node ", names(xml));
		// The process_node element carries the id of the activity figure's Process.
		assertEquals(((Process) activity.getMetaObject()).getId(), xml.getChild("process_node").getAttributeValue("id"));
		Fig rebuilt = (Fig) new DesignerFigSelection(xml).getTransferData(DesignerFigSelection.swimlaneFlavor);
		// A selection rebuilt from the XML yields, under the swimlane flavor, a figure with the
		// lane's bounds of 0,300 500x120.
		assertEquals(lane.getBounds(), rebuilt.getBounds());
		// An activity figure is labeled "Activity", not with its lowercased class name.
		assertEquals("Activity", new DesignerFigSelection(activity).getLabel());
	}

	@Test
	public void xmlTakesTheLogicFigFirstAndTheLabelTheJoinBar() throws Exception {
		Element xml = new Element(DesignerFigSelection.S_DESIGNERFIG_NODE);
		xml.addContent(new XMLDrawingManager().convertFigToElement(new JoinBarFig(false), false));
		xml.addContent(new XMLDrawingManager().convertFigToElement(new LogicFig(true), false));
		DesignerFigSelection selection = new DesignerFigSelection(xml);
		// Of the join bar and logic children, only the logic figure is written back, although it
		// was added second.
		assertEquals("logic_node ", names(selection.getXML(new XMLDrawingManager())));
		// The label still comes from the join bar, the first child.
		assertEquals(JoinBarFig.class.getName().toLowerCase(), selection.getLabel());
		DesignerFigSelection empty = new DesignerFigSelection(new Element(DesignerFigSelection.S_DESIGNERFIG_NODE));
		// An element with no children, once cloned, writes no child elements.
		assertEquals("", names(((DesignerFigSelection) empty.clone()).getXML(new XMLDrawingManager())));
	}

	@Test
	public void aJoinBarDropsOnlyThePortsNoEdgeUses() {
		JoinBarFig bar = new JoinBarFig(false);
		// The ports are read before anything is removed, so indices 1 and 3 refer to the full set.
		Fig[] ports = bar.getConnectionPorts();
		FigEdge in = new ProcessNodeLine();
		in.setDestPortFig(ports[3]);
		bar.addFigEdge(in);
		FigEdge out = new ProcessNodeLine();
		out.setSourcePortFig(ports[1]);
		bar.addFigEdge(out);
		bar.removeUnusedPortFigs();
		// Only the ports used by an edge survive: port 3 as a destination and port 1 as a source,
		// kept in their original order.
		assertEquals(Arrays.asList(new Fig[] { ports[1], ports[3] }), Arrays.asList(bar.getConnectionPorts()));
	}
}
