/* Stand-in for XDCtools' xdc.rov.Sections: section base to length. */
package xdc.rov;

public class Sections extends java.util.TreeMap<Long, Long> {
    public void addSection(long base, long len) {
        put(base, len);
    }
}
