// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

import java.util.*;

public class LinkedIdentityHashMap<K, V> extends AbstractMap<K, V> {
	private final Set<Entry<K, V>> d_entries = new LinkedIdentityHashSet<>();

	public V put(K key, V value) {
		for (Entry<K, V> e : d_entries)
			if (e.getKey() == key) return e.setValue(value);
		d_entries.add(new SimpleEntry<>(key, value));
		return null;
	}

	public Set<Entry<K, V>> entrySet() {
		return d_entries;
	}
}
