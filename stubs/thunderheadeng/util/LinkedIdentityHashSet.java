// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

import java.io.Serializable;
import java.util.*;

public class LinkedIdentityHashSet<E> extends AbstractSet<E> implements Serializable {
	private final List<E> d_list = new ArrayList<>();

	public boolean add(E e) {
		return !contains(e) && d_list.add(e);
	}

	public boolean contains(Object o) {
		return d_list.stream().anyMatch(e -> e == o);
	}

	public boolean remove(Object o) {
		return d_list.removeIf(e -> e == o);
	}

	public Iterator<E> iterator() {
		return d_list.iterator();
	}

	public int size() {
		return d_list.size();
	}
}
