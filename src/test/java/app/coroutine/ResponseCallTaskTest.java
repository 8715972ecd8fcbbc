/*
 * Checks that running a response task builds a response from the call's first queued item and
 * delivers it with delivery code 1006. The callback must receive that same response together with
 * the task's own code, start time and end time.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResponseCallTaskTest {
    @Test
    public void deliversTheResponseOfTheFirstItemWithTheTaskTimes() {
        RealCall call = new RealCall();
        Item first = new Item();
        call.task.items.add(first);
        call.task.items.add(new Item());
        new ResponseCallTask(new RealClient(call), 7, 100L, 250L).run();

        // Only the first of the two items is used for the response.
        assertSame(first, call.response.item);
        assertEquals(1006, call.deliveryCode);
        assertSame(call.response, call.callback.response);
        assertEquals(7, call.callback.code);
        assertEquals(100L, call.callback.startTime);
        assertEquals(250L, call.callback.endTime);
    }

    @Test
    public void emptyTaskDeliversAResponseWithoutItem() {
        RealCall call = new RealCall();
        new ResponseCallTask(new RealClient(call), 3, 0L, 1L).run();
        // With no items, the response is still built and delivered, just with a null item.
        assertNull(call.response.item);
        assertEquals(1006, call.deliveryCode);
    }
}
