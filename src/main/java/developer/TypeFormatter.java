/*
 * Turns this object into text through many small adapters: each instance method wraps this in a
 * new holder of one kind and passes it to a format method on a helper class, returning that
 * helper's String. The static methods take a holder as a plain Object, cast it to its kind and
 * return its toString. Each such read sits behind a comparison against a value from another class;
 * names ending in Guarded or Checked add an outer comparison and then call the plain accessor, so
 * text comes back only when both hold, and null otherwise.
 */
package developer;

import com.my.CompatUtils;
import com.my.CompatUtils2;
import com.my.FeatureFlags;
import developer.GuardedApiBridge;
import com.my.RuntimeUtils;
import com.my.StringDecoder;
import com.my.StringHelpers;
import com.my.SystemHelper;

public class TypeFormatter {

    public String toJsonChar() {
        // A new holder is created on every call and none is kept in a field, so repeated calls
        // share no object.
        return StringDecryptor.formatTag(new Tag(this));
    }

    public String toJsonDate() {
        return CompatBridge.formatUnit(new Unit(this));
    }

    public String formatNode2() {
        return CompatBridge.formatNode2(new Node2(this));
    }

    public String formatEntry2() {
        return Helpers.formatEntry2(new Entry2(this));
    }

    public String formatSpan() {
        return StringDecryptor.formatSpan(new Span(this));
    }

    public String toJsonObject() {
        return StringCrypto.formatFrame(new Frame(this));
    }

    public String formatColumn() {
        return NetworkHelper.formatColumn(new Column(this));
    }

    public String formatBlock() {
        return RuntimeUtils.formatBlock(new Block(this));
    }

    public String formatGroup() {
        return FeatureFlags.formatGroup(new Group(this));
    }

    public String formatBundle2() {
        return ObfuscatedHelpers.formatBundle2(new Bundle2(this));
    }

    public String formatRecord() {
        return StringDecryptor.formatRecord(new Record(this));
    }

    public String formatToken() {
        return DeveloperUtils.formatToken(new Token(this));
    }

    public String formatCell() {
        return ApiDispatchBridge.formatCell(new Cell(this));
    }

    public String formatSegment() {
        return SegmentHelper.formatSegment(new Segment(this));
    }

    public String formatMarker() {
        return AppUtils.formatMarker(new Marker(this));
    }

    public String formatRow() {
        return AppUtils.formatRow(new Row(this));
    }

    public String formatChunk() {
        return GuardedApiBridge.formatChunk(new Chunk(this));
    }

    public String formatElement() {
        return ApiDispatchBridge.formatElement(new Element(this));
    }

    public String formatCaption() {
        return ApiDispatchBridge.formatCaption(new Caption(this));
    }

    public String toJsonPrimitive() {
        return FeatureFlags.formatSlot(new Slot(this));
    }

    // Each accessor yields the item's text only while its guard value is in range, else null.
    public static String groupStringGuarded(Object item) {
        // Outer guard is NetworkHelper.getGamma() > 0, then groupString needs
        // StringHelpers.getWidth() <= 0; gamma 2 with width 0 gives the Group's text, gamma 2 with
        // width 1 gives null.
        return (NetworkHelper.getGamma() > 0) ? groupString(item) : null;
    }

    public static String rowString(Object item) {
        // The cast sits inside the true branch, so a wrongly typed item yields null without an
        // exception when the guard fails, but ClassCastException when it passes.
        return (CompatUtils2.getLevel() > 0) ? ((Row) item).toString() : null;
    }

    public static String markerString(Object item) {
        return (StringHelpers.getWidth() <= 0) ? ((Marker) item).toString() : null;
    }

    public static String columnString(Object item) {
        // Both this and bundle2String test StringDecoder.getHash() < 0, so a hash of 0 makes both
        // return null.
        return (StringDecoder.getHash() < 0) ? ((Column) item).toString() : null;
    }

    public static String spanStringGuarded(Object item) {
        return (CompatUtils.getDepth() > 0) ? spanString(item) : null;
    }

    public static String node2String(Object item) {
        return (NetworkHelper.getOffset() > 0) ? ((Node2) item).toString() : null;
    }

    public static String recordString(Object item) {
        return (DeveloperUtils.getBudget() > 0) ? ((Record) item).toString() : null;
    }

    public static String groupString(Object item) {
        return (StringHelpers.getWidth() <= 0) ? ((Group) item).toString() : null;
    }

    public static String slotStringGuarded(Object item) {
        return (ObfuscatedStringUtil.getEpsilon() <= 0) ? slotString(item) : null;
    }

    public static String elementStringGuarded(Object item) {
        return (CompatUtils.getSize() <= 0) ? ((Element) item).toString() : null;
    }

    public static String slotString(Object item) {
        // The Slot text comes back only when isZeroIndex() returns exactly 0; any other value
        // gives null.
        return (RuntimeUtils.isZeroIndex() == 0) ? ((Slot) item).toString() : null;
    }

    public static String segmentString(Object item) {
        return (CompatUtils2.getLevel() >= 0) ? ((Segment) item).toString() : null;
    }

    public static String spanString(Object item) {
        return (StringCrypto.getKind() < 0) ? ((Span) item).toString() : null;
    }

    public static String markerStringGuarded(Object item) {
        return (ObfuscatedHelpers.getBase() >= 0) ? markerString(item) : null;
    }

    public static String columnStringGuarded(Object item) {
        // Needs getBase() strictly above 0, while markerStringGuarded accepts 0, so a base of 0
        // returns null here while the marker path can still succeed.
        return (ObfuscatedHelpers.getBase() > 0) ? columnString(item) : null;
    }

    public static String chunkString(Object item) {
        return (StringCrypto.getKind() <= 0) ? ((Chunk) item).toString() : null;
    }

    public static String node2StringGuarded(Object item) {
        return (ObfuscatedHelpers.getScale() <= 0) ? node2String(item) : null;
    }

    public static String entry2StringGuarded(Object item) {
        return (RuntimeUtils.getIndex() <= 0) ? entry2String(item) : null;
    }

    public static String recordStringGuarded(Object item) {
        return (ApiDispatchBridge.getBeta() >= 0) ? recordString(item) : null;
    }

    public static String captionStringGuarded(Object item) {
        return (RuntimeUtils.getIndex() <= 0) ? captionString(item) : null;
    }

    public static String bundle2String(Object item) {
        return (StringDecoder.getHash() < 0) ? ((Bundle2) item).toString() : null;
    }

    public static String chunkStringGuarded(Object item) {
        return (NetworkHelper.getDelta() < 0) ? chunkString(item) : null;
    }

    public static String blockStringChecked(Object item) {
        // Two negative checks: FeatureFlags.getFlag() < 0, then CompatUtils.getSize() < 0 inside
        // blockStringGuarded; a size of 0 fails even when the flag is -1.
        return (FeatureFlags.getFlag() < 0) ? blockStringGuarded(item) : null;
    }

    public static String cellStringGuarded(Object item) {
        return (NetworkHelper.getDelta() < 0) ? cellString(item) : null;
    }

    public static String elementStringChecked(Object item) {
        // Needs ApiDispatchBridge.getBeta() > 0 here and CompatUtils.getSize() <= 0 in
        // elementStringGuarded, so beta 0 returns null although tokenStringGuarded and
        // recordStringGuarded accept it.
        return (ApiDispatchBridge.getBeta() > 0) ? elementStringGuarded(item) : null;
    }

    public static String tokenStringGuarded(Object item) {
        return (ApiDispatchBridge.getBeta() >= 0) ? tokenString(item) : null;
    }

    public static String captionString(Object item) {
        return (StringDecoder.getHash() <= 0) ? ((Caption) item).toString() : null;
    }

    public static String frameString(Object item) {
        return (ObfuscatedHelpers.getWeight() < 0) ? ((Frame) item).toString() : null;
    }

    public static String rowStringGuarded(Object item) {
        return (SystemHelper.getSlot() < 0) ? rowString(item) : null;
    }

    public static String tokenString(Object item) {
        return (CompatUtils2.getLevel() >= 0) ? ((Token) item).toString() : null;
    }

    public static String segmentStringGuarded(Object item) {
        return (FeatureFlags.getFlag() < 0) ? segmentString(item) : null;
    }

    public static String cellString(Object item) {
        return (DeveloperUtils.getBudget() >= 0) ? ((Cell) item).toString() : null;
    }

    public static String tagStringGuarded(Object item) {
        // Mode 0 passes this check, but a width of 3 then fails tagString's width <= 0 test, so
        // the result is null.
        return (CompatUtils2.getMode() <= 0) ? tagString(item) : null;
    }

    public static String tagString(Object item) {
        return (StringHelpers.getWidth() <= 0) ? ((Tag) item).toString() : null;
    }

    public static String bundle2StringGuarded(Object item) {
        return (SystemHelper.getSlot() < 0) ? bundle2String(item) : null;
    }

    public static String unitString(Object item) {
        return (DeveloperUtils.getBudget() > 0) ? ((Unit) item).toString() : null;
    }

    public static String unitStringGuarded(Object item) {
        // Requires getIndex() strictly below 0, stricter than the <= 0 used by entry2StringGuarded
        // and captionStringGuarded; index 0 returns null here.
        return (RuntimeUtils.getIndex() < 0) ? unitString(item) : null;
    }

    public static String blockStringGuarded(Object item) {
        return (CompatUtils.getSize() < 0) ? ((Block) item).toString() : null;
    }

    public static String frameStringGuarded(Object item) {
        return (RuntimeUtils.getCount() <= 0) ? frameString(item) : null;
    }

    public static String entry2String(Object item) {
        // Entry2 text needs getZeta() non-negative, and through entry2StringGuarded also
        // RuntimeUtils.getIndex() <= 0, the same outer test captionStringGuarded uses.
        return (ObfuscatedStringUtil.getZeta() >= 0) ? ((Entry2) item).toString() : null;
    }
}
