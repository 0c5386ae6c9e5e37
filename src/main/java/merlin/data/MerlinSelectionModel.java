/*
 * Selection group that notifies its observers with the objects removed or added. getDeepSelected
 * and isDeepEmpty look through selected groups, so selecting a whole group selects its members by
 * type.
 */
package merlin.data;

import java.util.*;

import thunderheadeng.util.*;

public class MerlinSelectionModel extends MerlinGroup {
	private final List<IEventObserver> d_observers = new ArrayList<>();

	public MerlinSelectionModel() {
		super("Selection");
	}

	public void addObserver(IEventObserver obs) {
		d_observers.add(obs);
	}

	public <T> Set<T> getDeepSelected(Class<T> type) {
		Set<T> sel = new LinkedIdentityHashSet<>();
		flatten(type).forEach(sel::add);
		return sel;
	}

	public boolean isDeepEmpty(Class<?> type) {
		return flatten(type).isEmpty();
	}

	public void clear() {
		List<IMerlinObj> removed = new ArrayList<>(objs);
		objs.clear();
		fire(d_observers, removed);
	}

	public void selectAll(Collection<? extends IMerlinObj> sel) {
		Set<IMerlinObj> added = new LinkedIdentityHashSet<>();
		added.addAll(sel);
		// Items already selected are dropped using List.contains; observers are notified even when
		// nothing was added.
		added.removeIf(objs::contains);
		objs.addAll(added);
		fire(d_observers, added);
	}

	static void fire(List<IEventObserver> observers, Collection<?> changed) {
		Events events = new Events(changed);
		for (IEventObserver obs : observers)
			obs.update(events);
	}
}
