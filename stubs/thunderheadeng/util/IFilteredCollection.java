// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

public interface IFilteredCollection<T> extends Iterable<T> {
	default boolean isEmpty() {
		return !iterator().hasNext();
	}
}
