// Stand-in for an event-transport collaborator that RequestDispatcher only holds (type only).
package timing;

public interface DispatchClock {
}
