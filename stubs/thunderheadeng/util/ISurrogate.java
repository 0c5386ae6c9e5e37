// Stand-in for the thunderheadeng library.
package thunderheadeng.util;

public interface ISurrogate {
	boolean surrogateEquals(Object obj);
}
