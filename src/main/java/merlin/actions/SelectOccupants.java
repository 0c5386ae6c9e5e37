/*
 * Defines the select-occupants action: the lookup gathers every occupant of the given rooms and is
 * also reused by RandomizeOccPositions.
 */
package merlin.actions;

import java.util.Set;

import merlin.Intl;
import merlin.data.MerlinData;
import merlin.data.egress.agents.EgressAgent;
import merlin.data.egress.geom.IEgressOccupiable;

import thunderheadeng.util.LinkedIdentityHashSet;

public class SelectOccupants {
	
	public static final UIHook UI_HOOK = new UIHook(
			new SelectRoomObjs<>(SelectOccupants::getOccupantsInNodes),
			Intl.intl("Select Occupants")
	);
	
	public static Set<EgressAgent> getOccupantsInNodes(MerlinData md, Set<? extends IEgressOccupiable> nodes) {
		// An identity-based set, so an occupant reached from two rooms appears once, in first-seen
		// order.
		Set<EgressAgent> occs = new LinkedIdentityHashSet<>();
		
		for (IEgressOccupiable room : nodes) {
			occs.addAll(room.getOccupants());
		}
		
		return occs;
	}

}
