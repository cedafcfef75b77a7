// Stand-in for the crash reporter's session report type (SessionStore only names it).
package reports;

public class SessionReport {
}
