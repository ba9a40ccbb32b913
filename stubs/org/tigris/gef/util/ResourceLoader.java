// Stand-in for GEF's ResourceLoader (Tigris Graph Editing Framework), written from the designer's calls.
package org.tigris.gef.util;

import java.util.Vector;

/** Records the file extensions and class-path folders that resources are looked up under. */
public class ResourceLoader {
    private static Vector _extensions = new Vector();
    private static Vector _locations = new Vector();

    public static void addResourceExtension(String extension) {
        // These values are only recorded, unlike GEF's ResourceLoader, which looks icons up by
        // them.
        _extensions.addElement(extension);
    }

    public static void addResourceLocation(String location) {
        _locations.addElement(location);
    }
}
