/*
 * Holds one shared, mutable search timeout that any code may change.
 */
package merlin.actions;

public class AddOccupants {
	// milliseconds
	public static long searchTimeout = 5000;
}
