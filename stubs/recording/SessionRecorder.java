// Stand-in for an event-transport collaborator that RequestDispatcher only holds (type only).
package recording;

public interface SessionRecorder {
}
