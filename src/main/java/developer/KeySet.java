/*
 * Presents the keys of a NodeMap as a Set. Size, clearing, membership and removal all act directly
 * on that map, so changes made through the set change the map. iterator returns a KeyIterator over
 * the same map. Each map read goes through static accessors that forward only when their check
 * passes.
 */
package developer;

import com.my.SystemHelper;
import com.my.CompatUtils;
import com.my.ForwardingHelpers;
import com.my.RuntimeUtils;

import java.util.AbstractSet;
import java.util.Iterator;

final class KeySet extends AbstractSet {
    final NodeMap map;
    KeySet(NodeMap map)                { this.map = map; }
    @Override public final int size()                 { return mapSize(mapOf(this)); }
    @Override public final void clear()               { MapHelpers.clearMap(mapOf(this)); }
    @Override public final Iterator iterator()        { return new KeyIterator(this); }
    @Override public final boolean contains(Object o) { return MapHelpers.hasKey(mapOf(this), o); }
    /**
     * Returns true only when a node for key was found and removed. For an absent key, getNode
     * yields null, nothing is removed and the result is false.
     */
    @Override public final boolean remove(Object key) {
        return removeNodeFrom(mapOf(this), key) != null;
    }

    // Guarded accessors: each one forwards only when its check passes, else yields null or 0.

    public static NodeMap mapFromKeySet(Object keySet) {
        return ObfuscatedStringUtil.getKind() < 0 ? mapOfKeySet((KeySet) keySet) : null;
    }

    public static NodeMap mapOfKeySet(Object keySet) {
        return CompatBridge.getMode() >= 0 ? ((KeySet) keySet).map : null;
    }

    public static int sizeOf(Object map) {
        return ForwardingHelpers.getOrder() < 0 ? ((NodeMap) map).size : 0;
    }

    public static Node getNodeOf(Object map, Object key) {
        return RuntimeUtils.getStatus() == 0 ? ((NodeMap) map).getNode(key) : null;
    }

    public static int sizeChecked(Object map) {
        return CompatUtils.getDepth() > 0 ? sizeOf((NodeMap) map) : 0;
    }

    public static int mapSize(Object map) {
        return SystemHelper.getCount() >= 0 ? sizeChecked(map) : 0;
    }

    public static NodeMap mapOf(Object keySet) {
        return RuntimeUtils.getStatus() == 0 ? mapFromKeySet(keySet) : null;
    }

    public static Node getNodeChecked(Object map, Object key) {
        return SystemHelper.getPhase() <= 0 ? getNodeOf((NodeMap) map, key) : null;
    }

    /**
     * Looks the node up first and then removes that exact node with movable set to true, so the
     * removal reuses the lookup instead of searching again. The node found is returned even after
     * it has been unlinked.
     */
    public static Node removeNodeFrom(Object map, Object key) {
        Node node = CompatBridge.getMode() >= 0 ? getNodeChecked(map, key) : null;
        if (node != null) ((NodeMap) map).removeNode(node, true);
        return node;
    }

}
