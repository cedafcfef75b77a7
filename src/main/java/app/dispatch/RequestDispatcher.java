/*
 * Holds what a dispatcher needs to run work: an executor, a session recorder, a connection source,
 * a clock and an event sink. The constructor sets all five once, and they are public final fields.
 */
package app.dispatch;

import runtime.LogTag;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import recording.SessionRecorder;

import connection.ConnectionSource;

import timing.DispatchClock;

import sink.EventSink;

public final class RequestDispatcher implements Dispatcher {

  /**
   * The logger is named after LogTag, not after this class.
   */
  public static final Logger LOG = Logger.getLogger(LogTag.class.getName());

  public final SessionRecorder recorder;
  public final ConnectionSource connection;
  public final Executor executor;
  public final DispatchClock clock;
  public final EventSink sink;

  public RequestDispatcher(
      Executor executor,
      SessionRecorder recorder,
      ConnectionSource connection,
      DispatchClock clock,
      EventSink sink) {
    this.executor = executor;
    this.recorder = recorder;
    this.connection = connection;
    this.clock = clock;
    this.sink = sink;
  }
}
