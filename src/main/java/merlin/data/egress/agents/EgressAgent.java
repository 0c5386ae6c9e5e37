/*
 * Occupant with a profile, a location and an orientation seed, kept in its room's occupant set.
 * The constructor adds it to loc's room, and setLocation moves it between sets when the room
 * changes and fires a data change. Undo snapshots are shallow clones, and restoring copies the
 * seed and reapplies the saved location.
 */
package merlin.data.egress.agents;

import lombok.SneakyThrows;

import merlin.data.*;

public class EgressAgent extends NamedMerlinObj implements IRestorable {
	private final OccProfile d_profile;
	private OccLocation d_loc;
	private long d_orientSeed;

	public EgressAgent(String name, OccProfile profile, OccLocation loc) {
		super(name);
		d_profile = profile;
		d_loc = loc;
		loc.room.getOccupants().add(this);
	}

	public OccProfile getProfile() {
		return d_profile;
	}

	public OccLocation getLocInfo() {
		return d_loc;
	}

	public void setLocation(OccLocation loc) {
		// Within the same room both sets stay as they are, so a caller may walk the live set.
		if (loc.room != d_loc.room) {
			d_loc.room.getOccupants().remove(this);
			loc.room.getOccupants().add(this);
		}
		d_loc = loc;
		changedEvt();
	}

	public long getOrientSeed() {
		return d_orientSeed;
	}

	public void setOrientSeed(long seed) {
		d_orientSeed = seed;
	}

	public void restoreFrom(Object obj) {
		EgressAgent agent = (EgressAgent)obj;
		d_orientSeed = agent.d_orientSeed;
		setLocation(agent.d_loc);
	}

	/**
	 * Lets clone's checked exception pass without a throws clause.
	 */
	@SneakyThrows
	public Object getRestoreObj() {
		return clone();
	}

	public String toString() {
		return String.format("%s (%s: %.2f, %.2f)", getName(), d_loc.room, d_loc.x, d_loc.y);
	}
}
