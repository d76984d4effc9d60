/* Stand-in for XDCtools' xdc.rov.IMemoryImage. */
package xdc.rov;

public interface IMemoryImage {
}
