// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

public interface IEventObserver {
	void update(Events events);
}
