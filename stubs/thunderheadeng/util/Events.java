// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

import java.util.Collection;

public class Events {
	public final Collection<?> objs;

	public Events(Collection<?> objs) {
		this.objs = objs;
	}
}
