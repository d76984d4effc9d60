package iar.rov.server;

import xdc.rov.ISymbolTable;

/*
 *  ======== SymbolTable ========
 *  Access the symbol table on the target being debugged
 */
public class SymbolTable implements ISymbolTable {
    
	private native long jgetSymbolValue(String symbolName);
	private native String[] jlookupDataSymbol(long address);
	private native String[] jlookupFuncName(long address);
	
    /* Load native shared-code. */
    static {
        // The native methods of this class are bound from this library when the class initializes.
        // If loading fails, the error ends class initialization before any lookup can run.
        System.loadLibrary("tirtosplugin");
    }
	
    /** 
     *  ======== getISA ========
     *  Returns the Instruction Set Architecture of the target.
     */
    public int getISA() {
        return 0;
    }

    /** 
     *  ======== getSymbolValue ========
     *  Returns the address of the named symbol.
     */
    public long getSymbolValue(String symbolName)
    {
        return jgetSymbolValue(symbolName);
    }

    /** 
     *  ======== lookupDataSymbol ========
     *  Returns a list of data symbol names for the given address value.
     */
    public String[] lookupDataSymbol(long address)
    {
        String[] result = jlookupDataSymbol(address);
        if (result == null) {
            // A null native result becomes an empty array, so callers can always iterate it
            // without a null check.
            result = new String[0];
        }
        return result;
    }

    /** 
     *  ======== lookupFuncName ========
     *  Returns the function names for the given address value.
     */
    public String[] lookupFuncName(long address)
    {
        String[] result = jlookupFuncName(address);
        if (result == null) {
            // As with data symbols, a null native result becomes an empty array.
            result = new String[0];
        }
        return result;

    }
}
