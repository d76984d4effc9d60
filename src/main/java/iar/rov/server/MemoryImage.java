/*
 * Gives the ROV framework access to target memory by passing reads and section queries to native
 * code. getSections turns the native base/length records into a Sections object, or returns one
 * fallback section if the native query throws.
 */
package iar.rov.server;

import xdc.rov.IMemoryImage;
import xdc.rov.Sections;

/*! 
 * ======== MemoryImage ========
 */
public class MemoryImage implements IMemoryImage{

    /*
     * ======== MEMORY SECTION ========
     */
	public class Sects 
	{
		public long base;
		public long len;
	}

	private native boolean jreadMaus(int[]mau_buf, long mau_ofs, int mau_len);
	private native Sects[] jgetSections();

    /*
     * ======== readMaus ========
     */
    public boolean readMaus(int[]mau_buf, long mau_ofs, int mau_len) 
	   throws java.lang.Exception
    {
    	return jreadMaus(mau_buf, mau_ofs, mau_len);
    }

    /*
     * ======== getSections ========
     */
	public Sections getSections()
    {
		Sections sections = new Sections();		
		try {
			// A null result makes secs.length throw NullPointerException, which the catch below
			// also turns into the fallback.
			Sects[] secs = jgetSections();
			int i;

			for (i = 0; i < secs.length; i++) 
			{
				sections.addSection(secs[i].base, secs[i].len);
			}
			return sections;
		} catch (Exception e) {
			// Fall back to a single default section covering 0..0xFFFF
			Sections fallback = new Sections();
			fallback.addSection(0, 0xFFFF);
			return fallback;
		}
    }
}
