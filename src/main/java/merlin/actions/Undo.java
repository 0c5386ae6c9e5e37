/*
 * Records undo steps as restore closures. begin opens a shared current op, the insert methods
 * snapshot values into it, and end files it under the data unless it is empty. undo pops the
 * newest op for that data and runs its restores under the data's write lock.
 */
package merlin.actions;

import java.util.*;

import merlin.data.*;

public class Undo {
	private static final Map<MerlinData, Deque<Deque<Runnable>>> s_history = new WeakHashMap<>();
	// each operation keeps its restores newest first
	private static Deque<Runnable> s_op;

	public static void begin(String name) {
		s_op = new ArrayDeque<>();
	}

	public static void insertUndoEntry_restore(MerlinData md, Collection<? extends IRestorable> objs) {
		for (IRestorable obj : objs) {
			Object restore = obj.getRestoreObj();
			s_op.push(() -> obj.restoreFrom(restore));
		}
	}

	public static void insertUndoEntry_propRestore(MerlinData md, Collection<? extends IMerlinObj> objs, Object prop) {
		for (IMerlinObj obj : objs) {
			Object value = obj.getProperty(prop);
			s_op.push(() -> obj.setProperty(prop, value));
		}
	}

	public static void clearCurrentOp() {
		s_op.clear();
	}

	public static void end(MerlinData md) {
		if (!s_op.isEmpty())
			s_history.computeIfAbsent(md, k -> new ArrayDeque<>()).push(s_op);
		s_op = null;
	}

	public static void undo(MerlinData md) {
		Deque<Runnable> op = s_history.getOrDefault(md, new ArrayDeque<>()).poll();
		if (op == null)
			return;
		md.beginWrite();
		try {
			// Restores run newest first, so when one object was recorded twice the older snapshot
			// is applied last and wins.
			op.forEach(Runnable::run);
		} finally {
			md.endWrite();
		}
	}
}
