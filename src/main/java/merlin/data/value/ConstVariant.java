/*
 * Variant holding one fixed value; equality and hash follow the value through Objects, so two null
 * values are equal.
 */
package merlin.data.value;

import java.util.Objects;

public class ConstVariant<T> implements IVariant<T> {
	private final T d_value;

	public ConstVariant(T value) {
		d_value = value;
	}

	public boolean equals(Object obj) {
		return obj instanceof ConstVariant && Objects.equals(d_value, ((ConstVariant<?>)obj).d_value);
	}

	public int hashCode() {
		return Objects.hashCode(d_value);
	}
}
