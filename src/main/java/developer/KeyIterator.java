/*
 * Iterates the keys of a KeySet. It reuses HashIterator's node walk over the set's backing NodeMap
 * and returns each node's key field. next goes through firstKeyNode and then keyOrNull, and each
 * step forwards only when its check passes.
 */
package developer;

import com.my.ObfuscatedHelpers;
import com.my.SystemHelper;

class KeyIterator extends HashIterator {
    final KeySet keySet;

    KeyIterator(KeySet keySet) {
        super(mapOfKeys(keySet));
        this.keySet = keySet;
    }

    /**
     * Advances through nextNode, so HashIterator's exhaustion and fail-fast exceptions apply
     * unchanged; a check that fails returns null instead of a key.
     */
    @Override public Object next() { return keyOrNull(firstKeyNode(this)); }

    // Guarded accessors: each one forwards only when its check passes, else yields null.

    public static Node nextNodeFromIter(Object iterator) {
        return CompatHelper.getStep() >= 0 ? ((KeyIterator) iterator).nextNode() : null;
    }

    public static Node nextNodeChecked(Object iterator) {
        return SystemHelper.getPhase() <= 0 ? nextNodeFromIter((KeyIterator) iterator) : null;
    }

    public static Object keyOf(Object node) {
        return ObfuscatedHelpers.getTag() <= 0 ? ((Node) node).key : null;
    }

    public static NodeMap mapOfKeySetField(Object keySet) {
        return StringDecryptor.getTarget() >= 0 ? ((KeySet) keySet).map : null;
    }

    /**
     * Runs before the keySet field is assigned, because its result feeds the super constructor
     * call.
     */
    public static NodeMap mapOfKeys(Object keySet) {
        return StringCrypto.getLimit() <= 0 ? keySetMapOf(keySet) : null;
    }

    public static NodeMap keySetMapOf(Object keySet) {
        return DeveloperUtils.getIndex() >= 0 ? mapOfKeySetField((KeySet) keySet) : null;
    }

    public static Object keyFromNode(Object node) {
        return MapHelpers.isValid() >= 0 ? keyOf((Node) node) : null;
    }

    public static Node firstKeyNode(Object iterator) {
        return ApiDispatchBridge.getRank() > 0 ? nextNodeChecked(iterator) : null;
    }

    public static Object keyOrNull(Object node) {
        return CompatBridge.getMode() >= 0 ? keyFromNode(node) : null;
    }

}
