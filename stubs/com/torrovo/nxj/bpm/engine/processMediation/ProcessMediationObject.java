// Stand-in for the BPM engine's ProcessMediationObject, written from the designer's calls.
package com.torrovo.nxj.bpm.engine.processMediation;

/** An object of the process engine, known by its id. */
public class ProcessMediationObject {
    private String id;

    public ProcessMediationObject(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
