// Stand-in for the BPM engine's Process, written from the designer's calls.
package com.torrovo.nxj.bpm.engine.processMediation;

import java.util.Vector;

/** A process of the engine, and the conditions that lead from one of its steps to the next. */
public class Process extends ProcessMediationObject {
    private Vector conditions = new Vector();

    public Process(String id) {
        super(id);
    }

    public Vector getConditions() {
        return conditions;
    }
}
