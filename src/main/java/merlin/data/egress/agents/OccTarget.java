/*
 * Named target tied to one room, which may be null.
 */
package merlin.data.egress.agents;

import merlin.data.NamedMerlinObj;
import merlin.data.egress.geom.IEgressOccupiable;

public class OccTarget extends NamedMerlinObj {
	private final IEgressOccupiable d_room;

	public OccTarget(String name, IEgressOccupiable room) {
		super(name);
		d_room = room;
	}

	public IEgressOccupiable getRoom() {
		return d_room;
	}
}
