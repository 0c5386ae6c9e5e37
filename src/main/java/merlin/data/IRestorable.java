/*
 * Undo stores getRestoreObj's snapshot and later hands it to restoreFrom.
 */
package merlin.data;

public interface IRestorable {
	void restoreFrom(Object obj);

	Object getRestoreObj();
}
