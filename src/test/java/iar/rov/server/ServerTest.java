/*
 * Writes a four-byte image and a symbol listing under target, then checks that SymbolTable and
 * MemoryImage resolve names, read memory and report sections, both while the image exists and
 * after it is deleted.
 */
package iar.rov.server;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class ServerTest {
    @Test
    public void rovCalls() throws Exception {
        Path image = Path.of("target/image");
        Files.write(image, new byte[] {1, 2, (byte) 200, 4});
        Files.writeString(Path.of("target/syms"), "0 T reset\n2 D counter\n2 T main\n");
        SymbolTable symbols = new SymbolTable();
        MemoryImage memory = new MemoryImage();
        int[] buf = new int[2];
        assertTrue(memory.readMaus(buf, symbols.getSymbolValue("main"), 2));
        // The expected 200 means the byte written as (byte) 200 must come back unsigned.
        assertArrayEquals(new int[] {200, 4}, buf);
        assertEquals("counter", symbols.lookupDataSymbol(2)[0]);
        assertEquals("main", symbols.lookupFuncName(2)[0]);
        assertEquals(0, symbols.lookupFuncName(1).length);
        assertEquals("{0=4}", memory.getSections().toString());
        Files.delete(image);
        // Once the image file is gone, the reported section length is expected to change.
        assertEquals("{0=65535}", memory.getSections().toString());
    }
}
