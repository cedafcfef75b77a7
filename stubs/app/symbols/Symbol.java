// Stand-in for kotlinx-coroutines' REUSABLE_CLAIMED Symbol.
package app.symbols;

public final class Symbol {
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
