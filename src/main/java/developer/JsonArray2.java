/*
 * A JSON array element that keeps its members in insertion order in a list and can be iterated.
 * Equality and hashing both come from the backing list, so two arrays with equal elements in the
 * same order are equal and hash alike. The scalar getters treat the array as a single value: they
 * delegate to the sole element's own conversion when the array holds exactly one member, and throw
 * IllegalStateException otherwise. add stores a null-element object in place of a Java null.
 */
package developer;

import com.my.FeatureFlags;
import com.my.FileUtils;
import com.my.ForwardingHelpers;
import com.my.RuntimeUtils;
import com.my.StringHelpers;
import com.my.SystemHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 包含する JSON 配列: 取り出し時のアクセサは単要素のときのみ有効
// 単要素でないときの取り出しは IllegalStateException
public final class JsonArray2 extends JsonElement implements Iterable<JsonElement> {
    /**
     * Insertion-ordered members; duplicates are kept as separate entries.
     */
    private final List<JsonElement> values = new ArrayList<>();

    /**
     * Gated accessors that return the list or the text only when their helper comparison passes,
     * otherwise null.
     */
    public static List readValues(Object o) {
        return ReportText.mode() < 0 ? valuesOf((JsonArray2) o) : null;
    }

    public static List valuesOf(Object o) {
        return FeatureFlags.level() <= 0 ? ((JsonArray2) o).values : null;
    }

    public static String textOf(Object o) {
        return NetworkHelper.level() >= 0 ? FileUtils.text(o) : null;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; other types, including null, fail the instanceof check
        // and return false.
        return (other == this)
                || (other instanceof JsonArray2
                        && Helpers.equal(BackingLists.backingList((JsonArray2) other), BackingLists.backingList(this)));
    }

    @Override
    public int hashCode() {
        // Derived from the same list as equals, so equal arrays produce equal hash codes.
        return RuntimeUtils.hashOf(BackingLists.backingList(this));
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return NetworkHelper.iterate(BackingLists.backingList(this));
    }

    @Override
    public boolean getAsBoolean() {
        // Exactly one element is required: an empty array or one with two or more members falls
        // through to the exception.
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            return Helpers.asBoolean((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    @Override
    public int getAsInt() {
        // Same single-element rule; e.g. an array holding one element of 5 returns that element's
        // int conversion, while an array of 5 and 6 throws.
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            return DeveloperUtils.toInt((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    @Override
    public long getAsLong() {
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            return ForwardingHelpers.toLong((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    @Override
    public Number getAsNumber() {
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            return AppUtils.toNumber((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    @Override
    public String getAsString() {
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            // The sole element is converted through textOf, which returns null when its gate check
            // fails.
            return textOf((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    @Override
    public double getAsDouble() {
        if (SystemHelper.sizeOf(BackingLists.backingList(this)) == 1) {
            return StringHelpers.toDouble((JsonElement) StringHelpers.elementAt(BackingLists.backingList(this), 0));
        }
        throw new IllegalStateException();
    }

    // null は null 要素に置き換えて追加する
    public void add(JsonElement element) {
        // A null argument never reaches the list; it is swapped for CompatHelper2's null element,
        // so the size still grows by one.
        if (element == null) {
            element = CompatHelper2.nullElement();
        }
        StringDecryptor.addTo(BackingLists.backingList(this), element);
    }
}
