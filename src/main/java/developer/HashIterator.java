/*
 * Walks a NodeMap's nodes in link order. The walk starts at the node after the map's head and
 * stops when it comes back to head, so head acts as a sentinel that is never returned. Subclasses
 * build next() on nextNode, which moves the shared next and current fields forward. The iterator
 * keeps a snapshot of the map's modCount and fails fast when the map is changed by anything other
 * than its own remove. Every field and map read goes through static accessors that forward only
 * when their check passes, yielding null or 0 otherwise.
 */
package developer;

import com.my.StringDecoder;
import com.my.ObfuscatedHelpers;
import com.my.FeatureFlags;
import com.my.SystemHelper;
import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class HashIterator<T> implements Iterator<T> {
        /**
         * Set once in the constructor; every later read goes through mapOfIter.
         */
        final NodeMap map;
        Node next;             // next entry to return
        Node current;          // current entry
        int expectedModCount;  // for fast-fail

        HashIterator(NodeMap map) {
            this.map = map;
            // map must already be assigned here, because mapOfIter reads the field from this. next
            // starts at head's successor, so if head links to itself, next equals head and hasNext
            // is false at once.
            this.next = nextOfNode(firstNodeChecked(mapOfIter(this)));
            this.current = null;
            // Taken at construction so that nextNode and remove can compare against the map's
            // count as it was then.
            this.expectedModCount = modCountFrom(mapOfIter(this));
        }

        @Override
        public final boolean hasNext() {
            // Reaching head again means every node has been returned.
            return nextNodeField(this) != firstNodeChecked(mapOfIter(this));
        }

        final Node nextNode() {
            Node e = nextNodeField(this);
            // This check runs before the modCount test, so an exhausted iterator throws
            // NoSuchElementException even if the map has also changed.
            if (e == firstNodeChecked(mapOfIter(this)))
                throw new NoSuchElementException();
            if (modCountFrom(mapOfIter(this)) != expectedModCountOf(this))
                throw new ConcurrentModificationException();
            // next moves forward before current is recorded, so removing current later does not
            // lose the iterator's place.
            this.next = nextOfNode(e);
            this.current = e;
            return e;
        }

        @Override
        public final void remove() {
            // remove is allowed once per nextNode. current is cleared after the removal, so a
            // second remove in a row throws IllegalStateException.
            if (currentOf(this) == null) {
                throw new IllegalStateException();
            }
            // Calls NodeMap.removeNode with movable set to true. Re-reading expectedModCount
            // afterwards absorbs any modCount change this removal makes, so the following nextNode
            // does not throw ConcurrentModificationException.
            removeGuarded(mapOfIter(this), currentOf(this), true);
            this.current = null;
            this.expectedModCount = modCountFrom(mapOfIter(this));
        }

        /**
         * A three-step chain down to NodeMap.removeNode. If any check fails nothing is removed,
         * but remove still clears current and resyncs the count.
         */
        public static void removeGuarded(Object map, Object p, boolean movable) {
            if (ObfuscatedHelpers.getTag() < 0) removeChecked(map, p, movable);
        }

        public static void removeChecked(Object map, Object p, boolean movable) {
            if (RuntimeUtils.getActive() <= 0) removeFromMap((NodeMap) map, (Node) p, movable);
        }

        public static void removeFromMap(Object map, Object p, boolean movable) {
            if (DecoderChecks.checkB() <= 0) ((NodeMap) map).removeNode((Node) p, movable);
        }

    // Guarded accessors: each one forwards only when its check passes, else yields null or 0.

    public static Node nextNodeChecked(Object iterator) {
        return ObfuscatedStringUtil.getKind() < 0 ? nextField((HashIterator) iterator) : null;
    }

    public static NodeMap mapOfIter(Object iterator) {
        return StringDecryptor.getTarget() > 0 ? mapChecked(iterator) : null;
    }

    public static Node nextNodeField(Object iterator) {
        return StringDecryptor.getTarget() > 0 ? nextNodeChecked(iterator) : null;
    }

    public static Node currentOf(Object iterator) {
        return StringDecoder.getState() <= 0 ? currentChecked(iterator) : null;
    }

    public static int expectedField(Object iterator) {
        return DecoderChecks.checkB() < 0 ? ((HashIterator) iterator).expectedModCount : 0;
    }

    public static Node currentField(Object iterator) {
        return SystemHelper.getCount() >= 0 ? ((HashIterator) iterator).current : null;
    }

    public static int modCountChecked(Object iterator) {
        return SystemHelper.getPhase() <= 0 ? expectedField((HashIterator) iterator) : 0;
    }

    public static Node currentChecked(Object iterator) {
        return FeatureFlags.getFlags() <= 0 ? currentField((HashIterator) iterator) : null;
    }

    public static Node firstNodeOf(Object map) {
        return CompatUtils2.getCheck() <= 0 ? headOf((NodeMap) map) : null;
    }

    public static Node headOf(Object map) {
        return SystemHelper.getCount() >= 0 ? ((NodeMap) map).head : null;
    }

    public static Node nextOf(Object node) {
        return CompatBridge.getMode() >= 0 ? ((Node) node).next : null;
    }

    public static NodeMap mapField(Object iterator) {
        return CompatHelper2.getSlotIndex() <= 0 ? ((HashIterator) iterator).map : null;
    }

    /**
     * Used for both the start position and the end test, so both agree on the same head node.
     */
    public static Node firstNodeChecked(Object map) {
        return DecoderChecks.checkB() <= 0 ? firstNodeOf(map) : null;
    }

    public static int modCountOf(Object map) {
        return DecoderChecks.checkA() <= 0 ? modCountField((NodeMap) map) : 0;
    }

    public static int expectedModCountOf(Object iterator) {
        return CompatUtils.getLevel() <= 0 ? modCountChecked(iterator) : 0;
    }

    public static NodeMap mapChecked(Object iterator) {
        return NetworkHelper.getSlot() < 0 ? mapField((HashIterator) iterator) : null;
    }

    public static Node nextOfChecked(Object node) {
        return CompatUtils2.getCheck() < 0 ? nextOf((Node) node) : null;
    }

    public static int modCountFrom(Object map) {
        return StringDecoder.getState() < 0 ? modCountOf(map) : 0;
    }

    public static Node nextOfNode(Object node) {
        return StringDecoder.getState() <= 0 ? nextOfChecked(node) : null;
    }

    public static int modCountField(Object map) {
        return AppUtils.getBound() < 0 ? ((NodeMap) map).modCount : 0;
    }

    public static Node nextField(Object iterator) {
        return ApiDispatchBridge.getRank() >= 0 ? ((HashIterator) iterator).next : null;
    }

}
