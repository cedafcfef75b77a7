/*
 * Contract for storing session reports by session ID, with bulk clearing, counting and a readiness
 * check.
 */
package app.session;

import java.util.Set;

import reports.SessionReport;

public interface SessionStore {

    void deleteSession(String sessionId);
    void saveReport(SessionReport report, Set pendingEvents);
    int getSessionCount();
    void clearAll();

    Set getSessionIds();
    boolean isReady();
}
