/*
 * Named occupant profile with a diameter and an optional parent. getProfParent returns the profile
 * itself when it has no parent, so it never returns null.
 */
package merlin.data.egress.agents;

import merlin.data.NamedMerlinObj;

public class OccProfile extends NamedMerlinObj {
	private final double d_diameter;
	private final OccProfile d_parent;

	public OccProfile(String name, double diameter, OccProfile parent) {
		super(name);
		d_diameter = diameter;
		d_parent = parent;
	}

	public double getDiameter() {
		return d_diameter;
	}

	public OccProfile getProfParent() {
		return d_parent != null ? d_parent : this;
	}
}
