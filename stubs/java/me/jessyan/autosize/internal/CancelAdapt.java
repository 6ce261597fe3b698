// Replacement for AndGodAutoSize (internal.CancelAdapt), written for this project.
package me.jessyan.autosize.internal;

/**
 * Marks an activity or fragment that keeps the system's own density. No screen adaptation is
 * applied in this project, so the mark changes nothing.
 */
public interface CancelAdapt {
}
