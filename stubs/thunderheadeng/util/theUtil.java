// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

import java.util.Objects;

public class theUtil {
	public static boolean equal(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
