/*
 * Plain JUnit tests for small value helpers. They cover expression functions and their
 * ArgumentSpec annotations, code point lists, surrogate messages and named text values, and a list
 * view over a map's interleaved key and value slots. They also cover the node and single-value
 * iterators and value types that must keep fixed rules.
 */
package app.coroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ValueHelpersTest {
    @Test
    public void expressionFunctionsEvaluateWithTheFactory() {
        ValueFactory factory = new ValueFactory();
        assertEquals("HELLO", new UpperCaseFunction().evaluate(factory, new EvaluationScope(), factory.stringValue("hello")).asString());
        // The arctangent of 1 is 45 degrees, checked to within 1e-9.
        assertEquals(45.0, new ArcTangentDegreesFunction().evaluate(factory, null, factory.numberValue(1)).toNumber().doubleValue(), 1e-9);

        ArgumentSpec spec = ArcTangentDegreesFunction.class.getAnnotation(ArgumentSpec.class);
        assertEquals("value", spec.name());
        assertTrue(spec.nonZero());
        assertFalse(UpperCaseFunction.class.getAnnotation(ArgumentSpec.class).nonZero());
    }

    @Test
    public void textHelpersKeepCodePointsAndNames() {
        CodePointList list = new CodePointList(0);
        // The surrogate pair counts as one code point, so the string yields 3 entries with 0x1F600
        // in the middle.
        ArrayList first = list.fillFromString("a\uD83D\uDE00b");
        assertEquals(3, first.size());
        assertEquals(new CodePoint(0x1F600), first.get(1));
        // Filling again returns the same ArrayList, cleared and refilled, so the earlier reference
        // now holds one entry.
        assertSame(first, list.fillFromString("z"));
        assertEquals(1, first.size());

        assertEquals("Unpaired surrogate at index 3 of 10", new UnpairedSurrogateException(3, 10).getMessage());

        NamedStringValue value = new NamedStringValue("name", "text", "noLeft", "rtl", "tone");
        assertEquals("text", value.getText(new TextContext()));
        assertEquals("noLeft", value.noLeft);
        assertEquals("name", value.name);
    }

    @Test
    public void mapEntryListReadsInterleavedSlotsAndChecksTheIndex() {
        // Keys and values alternate in the array, so entry 1 reads slots 2 and 3, and the count of
        // 2 allows only indexes 0 and 1.
        MapEntryList entries = new MapEntryList(new ArrayImmutableMap(new Object[] {"a", 1, "b", 2}, 2));
        Map.Entry entry = (Map.Entry) entries.get(1);
        assertEquals("b", entry.getKey());
        assertEquals(2, entry.getValue());
        assertEquals(2, entries.size());
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(-1));
    }

    @Test
    public void nodeIteratorWalksNextLinksAndStepsBackOnRemove() {
        NodeList list = new NodeList();
        Node a = new Node();
        Node b = new Node();
        Node c = new Node();
        a.next = b;
        b.prev = a;
        b.next = c;
        c.prev = b;
        list.root = a;
        NodeIterator iterator = new NodeIterator(list);
        assertSame(a, iterator.next());
        assertSame(b, iterator.next());
        // b is unlinked by hand before remove(b), so the iterator carries on through a's new next
        // link to c.
        a.next = c;
        c.prev = a;
        iterator.remove(b);
        assertSame(c, iterator.next());
        assertFalse(iterator.hasNext());

        NodeIterator fromRoot = new NodeIterator(list);
        fromRoot.next();
        // Removing the root after one step moves back before it: first is true again and next
        // returns a once more.
        fromRoot.remove(a);
        assertTrue(fromRoot.first);
        assertSame(a, fromRoot.next());
    }

    @Test
    public void singleValueIteratorYieldsItsValueOnce() {
        // A null value still counts as the one element to yield.
        SingleValueIterator iterator = new SingleValueIterator(null);
        assertTrue(iterator.hasNext());
        assertNull(iterator.next());
        assertFalse(iterator.hasNext());
        assertThrows(NoSuchElementException.class, iterator::next);
    }

    @Test
    public void valueTypesKeepTheirRules() {
        assertEquals(NoneValue.INSTANCE, new NoneValue());
        assertFalse(NoneValue.INSTANCE.equals(new Object()));

        byte[] data = {1};
        // The assertions pin which arguments the object keeps: description is kept, while data
        // reads null and version and id read 0.
        DownloadTaskInfo info = new DownloadTaskInfo("pkg", "title", 10L, "shown", "src", "mime", "pos", null, "etag", 2, data, 5L, 3, 4, 5, "tag", "desc", 7, 1052672);
        assertNull(info.data);
        assertEquals(0, info.version);
        assertEquals("desc", info.description);
        assertEquals(0, info.getId());
        // toString shows only the package and position arguments.
        assertEquals("SE(l='pos', pn='pkg')", info.toString());

        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, ActionSwitchMap.actionIndexMap);
    }
}
