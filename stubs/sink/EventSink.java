// Stand-in for an event-transport collaborator that RequestDispatcher only holds (type only).
package sink;

public interface EventSink {
}
