/*
 * Geometry type tags; REMOVABLE is the only one.
 */
package merlin.io.inferno;

public enum InfernoType {
	REMOVABLE
}
