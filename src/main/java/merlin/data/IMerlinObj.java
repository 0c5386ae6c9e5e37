/*
 * Model object that can be serialized and read or written by property key.
 */
package merlin.data;

import java.io.Serializable;
import java.util.Set;

public interface IMerlinObj extends Serializable {
	Set<Object> getPropTypes(int options);

	Object getProperty(Object property);

	<T> void setProperty(Object property, T value);
}
