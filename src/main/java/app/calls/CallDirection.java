/*
 * Gives each call direction a signed int: incoming +1, outgoing -1.
 */
package app.calls;

public enum CallDirection {
    INCOMING(1),
    OUTGOING(-1);

    private final int dir;

    CallDirection(int dir) {
        this.dir = dir;
    }

    public final int getDir() {
        return dir;
    }
}
