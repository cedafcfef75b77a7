// Stand-in for the event transport's scheduler interface (RequestDispatcher declares no calls on it).
package app.dispatch;

public interface Dispatcher {
}
