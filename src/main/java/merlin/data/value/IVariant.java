/*
 * Serializable marker type for variant values; it has no members.
 */
package merlin.data.value;

import java.io.Serializable;

public interface IVariant<T> extends Serializable {
}
