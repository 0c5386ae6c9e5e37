/*
 * Named list of model objects that may nest other groups. flatten returns a lazy view that walks
 * the nested objects depth first on each iteration and keeps those of the given type that pass the
 * filter.
 */
package merlin.data;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import thunderheadeng.util.IFilteredCollection;

public class MerlinGroup extends NamedMerlinObj {
	public final List<IMerlinObj> objs = new ArrayList<>();

	public MerlinGroup(String name) {
		super(name);
	}

	public void add(IMerlinObj obj) {
		objs.add(obj);
	}

	public <T> IFilteredCollection<T> flatten(Class<T> type) {
		return flatten(type, obj -> true);
	}

	public <T> IFilteredCollection<T> flatten(Class<T> type, Predicate<? super T> filter) {
		return () -> deep().filter(type::isInstance).map(type::cast).filter(filter).iterator();
	}

	private Stream<IMerlinObj> deep() {
		// Groups are expanded rather than emitted: [a, Sub[b], c] yields a, b, c.
		return objs.stream().flatMap(obj -> obj instanceof MerlinGroup ? ((MerlinGroup)obj).deep() : Stream.of(obj));
	}
}
