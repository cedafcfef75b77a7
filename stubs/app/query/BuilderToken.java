// Stand-in for the marker type of Play Billing's builder constructor.
package app.query;

public final class BuilderToken {
}
