package app.job;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobBaseTest {
    static class Node extends JobBase {
        Node(c1_2 job) {
            setJob(job);
        }

        @Override
        public void onCancellation(Throwable cause) {
        }
    }

    static void link(LockFreeLinkedListNode before, LockFreeLinkedListNode after) {
        before._next = after;
        after._prev = before;
    }

    @Test
    public void disposingTheJobsOnlyNodeEmptiesTheJob() {
        c1_2 job = new c1_2();
        Node node = new Node(job);
        job._state = node;
        node.b();
        assertSame(Empty.EMPTY_ACTIVE, job.A());
        node.b();
        assertSame(Empty.EMPTY_ACTIVE, job.A());
    }

    @Test
    public void disposingUnlinksTheNodeFromTheJobsList() {
        c1_2 job = new c1_2();
        e1_2 list = new e1_2();
        Node first = new Node(job);
        Node second = new Node(job);
        link(list, first);
        link(first, second);
        link(second, list);
        job._state = list;

        first.b();
        assertSame(second, list.getNext());
        assertSame(list, second._prev);
        assertTrue(first.getNext() instanceof Removed);
        first.b();
        assertSame(second, list.getNext());

        second.b();
        assertSame(list, list.getNext());
        assertSame(list, list._prev);
        assertSame(list, job.A());
    }
}
