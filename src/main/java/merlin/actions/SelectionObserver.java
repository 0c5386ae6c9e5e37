/*
 * Registers a selection observer on the app's data that is told only when a changed object is of
 * the given type or is a group.
 */
package merlin.actions;

import merlin.MerlinApp;
import merlin.data.MerlinGroup;

import thunderheadeng.util.IEventObserver;

public class SelectionObserver {
	public static void add(IEventObserver obs, Class<?> type) {
		MerlinApp.getApp().getData().selection.addObserver(events -> {
			if (events.objs.stream().anyMatch(obj -> type.isInstance(obj) || obj instanceof MerlinGroup))
				obs.update(events);
		});
	}
}
