// Stand-in for kotlinx-coroutines' DisposableHandle: b() disposes.
package app.job;

public interface f0_2 {
    void b();
}
