// Stand-in for kotlinx-coroutines' REUSABLE_CLAIMED symbol.
package app.symbols;

public final class Pending {
    public static final Pending UNDEFINED = new Pending("REUSABLE_CLAIMED");

    public final String name;

    public Pending(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
