/*
 * Tests JobBase.dispose with a Node that only attaches to a job. When the node is the job's whole
 * state, disposing it sets the state to Empty.EMPTY_ACTIVE. When nodes sit in a NodeList,
 * disposing unlinks the node, marks its next as Removed and keeps the list circular. Each case
 * disposes twice to show that a repeat changes nothing.
 */
package app.job;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobBaseTest {
    static class Node extends JobBase {
        Node(JobSupport job) {
            setJob(job);
        }

        @Override
        public void onCancellation(Throwable cause) {
        }
    }

    /**
     * Sets both links by hand, so the circular list is built without the list's own insert
     * operations.
     */
    static void link(LockFreeLinkedListNode before, LockFreeLinkedListNode after) {
        before._next = after;
        after._prev = before;
    }

    @Test
    public void disposingTheJobsOnlyNodeEmptiesTheJob() {
        JobSupport job = new JobSupport();
        Node node = new Node(job);
        job._state = node;
        node.dispose();
        assertSame(Empty.EMPTY_ACTIVE, job.getState());
        node.dispose();
        assertSame(Empty.EMPTY_ACTIVE, job.getState());
    }

    @Test
    public void disposingUnlinksTheNodeFromTheJobsList() {
        JobSupport job = new JobSupport();
        NodeList list = new NodeList();
        Node first = new Node(job);
        Node second = new Node(job);
        link(list, first);
        link(first, second);
        link(second, list);
        job._state = list;

        first.dispose();
        assertSame(second, list.getNext());
        assertSame(list, second._prev);
        assertTrue(first.getNext() instanceof Removed);
        first.dispose();
        assertSame(second, list.getNext());

        second.dispose();
        assertSame(list, list.getNext());
        assertSame(list, list._prev);
        assertSame(list, job.getState());
    }
}
