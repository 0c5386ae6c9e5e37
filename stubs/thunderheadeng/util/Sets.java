// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

import java.util.*;

public class Sets {
	public static <T> LinkedHashSet<T> fromArrayLHS(T[] arr) {
		return new LinkedHashSet<>(Arrays.asList(arr));
	}
}
