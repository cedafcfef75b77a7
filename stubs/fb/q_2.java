// Stand-in for kotlinx-coroutines' Removed marker: the next link of a removed list node.
package fb;

public final class q_2 {
    public final j_2 a;

    public q_2(j_2 ref) {
        this.a = ref;
    }
}
