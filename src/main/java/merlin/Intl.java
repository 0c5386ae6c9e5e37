/*
 * Marks user-visible text; intl hands back its argument unchanged.
 */
package merlin;

public class Intl {
	public static String intl(String s) {
		return s;
	}
}
