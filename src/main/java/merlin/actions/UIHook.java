/*
 * Sets an op's name and, when there are three parts, its tooltip; the split limit of 3 keeps
 * commas inside the tooltip.
 */
package merlin.actions;

import javax.swing.Action;

public class UIHook {
	public final AMerlinOp op;

	// "Name" or "Name,Mnemonic,Tooltip"; mnemonic "-" is none
	public UIHook(AMerlinOp op, String text) {
		this.op = op;
		String[] parts = text.split(",", 3);
		op.putValue(Action.NAME, parts[0]);
		if (parts.length == 3)
			op.putValue(Action.SHORT_DESCRIPTION, parts[2]);
	}
}
