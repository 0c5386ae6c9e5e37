/*
 * Defines the select-occupant-targets action: the generic room action gets a lookup that scans
 * every occupant target and keeps those whose room is among the given rooms.
 */
package merlin.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import merlin.Intl;
import merlin.data.MerlinData;
import merlin.data.egress.agents.OccTarget;
import merlin.data.egress.geom.IEgressOccupiable;

public class SelectOccTargets {
	
	public static final UIHook UI_HOOK = new UIHook(
			new SelectRoomObjs<>(SelectOccTargets::getTargetsInNodes),
			Intl.intl("Select Occupant Targets")
	);
	
	public static List<OccTarget> getTargetsInNodes(MerlinData md, Set<? extends IEgressOccupiable> nodes) {
		List<OccTarget> targets = new ArrayList<>();

		for (OccTarget target : md.occTargets.flatten(OccTarget.class)) {
			IEgressOccupiable room = target.getRoom();
			// Targets with no room are skipped; the result keeps the scan order.
			if (room == null || ! nodes.contains(room)) continue;
			targets.add(target);
		}
		
		return targets;
	}

}
