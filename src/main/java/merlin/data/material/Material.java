/*
 * Named model object with no state beyond its name.
 */
package merlin.data.material;

import merlin.data.NamedMerlinObj;

public class Material extends NamedMerlinObj {
	public Material(String name) {
		super(name);
	}
}
