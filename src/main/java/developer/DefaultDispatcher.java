/*
 * Handles each dispatched action by passing it, with NetworkHelper's default code, to
 * StringDecoder.closeWith.
 */
package developer;

final class DefaultDispatcher extends Dispatcher2 {
    @Override
    public void dispatch(Action runnable) {
        StringDecoder.closeWith(runnable, NetworkHelper.defaultCode());
    }
}
