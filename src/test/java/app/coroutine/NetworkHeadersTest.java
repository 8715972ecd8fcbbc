/*
 * Checks that header lookup finds a name given in any case against lower-case keys and returns the
 * first value of its list. It also checks that header objects built from equal maps are equal and
 * have equal hash codes, while EMPTY holds no headers.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class NetworkHeadersTest {
    @Test
    public void findsHeadersByLowerCasedNameAndComparesByContent() {
        Map data = new HashMap();
        data.put("content-type", Arrays.asList("text/html", "text/plain"));
        NetworkHeaders headers = new NetworkHeaders(data);

        // "Content-Type" finds the lower-case key, and of its two values only the first comes
        // back.
        assertEquals("text/html", headers.getHeader("Content-Type"));
        assertNull(headers.getHeader("ETag"));
        assertNull(NetworkHeaders.EMPTY.getHeader("content-type"));

        NetworkHeaders same = new NetworkHeaders(new HashMap(data));
        assertEquals(headers, same);
        assertEquals(headers.hashCode(), same.hashCode());
        assertNotEquals(headers, NetworkHeaders.EMPTY);
    }
}
