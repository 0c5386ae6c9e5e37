/*
 * Generic action that replaces the current selection with objects found from the selected rooms,
 * using a lookup function supplied by the caller. It enables itself whenever any occupiable is
 * deep-selected.
 */
package merlin.actions;

import java.util.Collection;
import java.util.Set;
import java.util.function.BiFunction;

import merlin.MerlinApp;
import merlin.data.IMerlinObj;
import merlin.data.MerlinData;
import merlin.data.MerlinSelectionModel;
import merlin.data.egress.geom.IEgressOccupiable;

import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

public class SelectRoomObjs<T extends IMerlinObj> extends AMerlinOp implements IEventObserver {
	private final BiFunction<MerlinData, Set<? extends IEgressOccupiable>, Collection<T>> d_getObjs;
	
	public SelectRoomObjs(BiFunction<MerlinData, Set<? extends IEgressOccupiable>, Collection<T>> getObjs) {
		SelectionObserver.add(this, IEgressOccupiable.class);
		d_getObjs = getObjs;
		// Sets the initial enabled state; later changes arrive through the selection observer.
		update(null);
	}
	
	@Override
	public void run(MerlinApp app, MerlinData md) {
		Set<IEgressOccupiable> ieComps = md.selection.getDeepSelected(IEgressOccupiable.class);
		Collection<T> objs = d_getObjs.apply(md, ieComps);
		
		// Clearing first makes the found objects the whole selection; an empty result leaves
		// nothing selected.
		md.selection.clear();
		md.selection.selectAll(objs);
	}

	@Override
	public void update(Events events) {
		MerlinApp app = MerlinApp.getApp();
		MerlinData data = app.getData();
		MerlinSelectionModel sel = data.selection;

		setEnabled(! sel.isDeepEmpty(IEgressOccupiable.class));
	}

}
