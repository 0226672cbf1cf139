/*
 * Iterates a map's nodes and hands each one back as a Map.Entry. The constructor takes the NodeMap
 * out of a MapHolder and passes it to HashIterator, which owns the traversal state. Both next and
 * nextEntry reach HashIterator.nextNode through a chain of static accessors, and any check that
 * fails along the way yields null.
 */
package developer;

import com.my.StringDecoder;
import com.my.FeatureFlags;
import com.my.CompatUtils;
import com.my.ForwardingHelpers;

import java.util.Map;

class EntryIterator extends HashIterator {

    final MapHolder holder;

    /**
     * super must run first, so the map is read from the holder through a static call rather than
     * from the holder field, which is not yet assigned at that point.
     */
    EntryIterator(MapHolder holder) {
        super(initMap(holder));
        this.holder = holder;
    }

    /**
     * Goes through nextAsEntry, entryChecked and nextEntryOf to nextEntry, so each call advances
     * the shared cursor exactly as nextNode does.
     */
    @Override
    public Object next() {
        return nextAsEntry(this);
    }

    public Map.Entry nextEntry() {
        return nodeChecked(this);
    }

    // Guarded accessors: each one forwards only when its check passes, else yields null.

    public static NodeMap mapFromHolder(Object holder) {
        return StringCrypto.getStage() >= 0 ? holderMap((MapHolder) holder) : null;
    }

    public static Node nodeWithIndex(Object iterator) {
        return DeveloperUtils.getIndex() >= 0 ? nextNodeOf((EntryIterator) iterator) : null;
    }

    public static Node nextNodeOf(Object iterator) {
        return ForwardingHelpers.getOrder() < 0 ? ((EntryIterator) iterator).nextNode() : null;
    }

    public static Map.Entry entryChecked(Object iterator) {
        return FeatureFlags.getFlags() < 0 ? nextEntryOf((EntryIterator) iterator) : null;
    }

    public static Map.Entry nextEntryOf(Object iterator) {
        return CompatBridge.getMode() > 0 ? ((EntryIterator) iterator).nextEntry() : null;
    }

    public static NodeMap holderMap(Object holder) {
        return StringDecoder.getState() < 0 ? ((MapHolder) holder).map : null;
    }

    /**
     * The Object parameter is cast to MapHolder further down the chain, so passing any other type
     * raises ClassCastException.
     */
    public static NodeMap initMap(Object holder) {
        return CompatUtils.getLevel() <= 0 ? mapFromHolder(holder) : null;
    }

    public static Map.Entry nextAsEntry(Object iterator) {
        return GuardedApiBridge.getGuard() < 0 ? entryChecked(iterator) : null;
    }

    public static Node nodeChecked(Object iterator) {
        return StringDecoder.getState() < 0 ? nodeWithIndex(iterator) : null;
    }

}
