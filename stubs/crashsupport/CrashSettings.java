// Stand-in for the crash reporter's settings type (EventRecorder only keeps a reference).
package crashsupport;

public class CrashSettings {
}
