/*
 * The entry point: main builds the DesignerFrame, which shows itself, and logger is shared for
 * error reports such as a failed node creation.
 */
package com.torrovo.nxj.bpm.designer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Starts the process designer.
 */
public class Designer {
	public static Logger logger = LogManager.getLogger(Designer.class);

	public static void main(String[] args) {
		new DesignerFrame();
	}
}
