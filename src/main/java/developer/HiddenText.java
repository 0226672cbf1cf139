package developer;

/**
 * A wrapper for a text that is not in the sources (see README.md). It holds only the reference it
 * is built with, and its text is its own simple class name: a stable token that stands for the
 * hidden text and holds none of it.
 */
abstract class HiddenText {
    final Object owner;

    HiddenText(Object owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
