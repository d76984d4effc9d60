/* Stand-in for XDCtools' xdc.rov.ISymbolTable. */
package xdc.rov;

public interface ISymbolTable {
}
