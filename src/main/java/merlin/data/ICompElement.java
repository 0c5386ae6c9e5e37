/*
 * Declares a marker interface with no members.
 */
package merlin.data;

public interface ICompElement {
}
