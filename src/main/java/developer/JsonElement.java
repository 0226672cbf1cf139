/*
 * Base type for a tree of JSON values: toString serializes any element through a JsonWriter, the
 * is methods test the concrete subtype with instanceof, and the getAs casts return this as a
 * subtype or throw IllegalStateException naming the expected type with the element appended. The
 * scalar getters here all throw UnsupportedOperationException with a message built from the
 * runtime class name.
 */
package developer;

import com.my.FeatureFlags;
import com.my.FileUtils;
import developer.GuardedApiBridge;
import com.my.TypeLabels;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

    @Override
    public String toString() {
        try {
            // The unreachable throw keeps the IOException catch legal whatever the called helpers
            // declare.
            if (false) {
                throw (IOException) null;
            }
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // The writer is configured before any output is written, so the setting covers the
            // whole serialized text.
            GuardedApiBridge.configureWriter(jsonWriter, true);
            ObfuscatedHelpers.write(this, jsonWriter);
            return FeatureFlags.toText(stringWriter);
        } catch (IOException e) {
            // Output goes to an in-memory StringWriter, so an IOException is treated as impossible
            // and surfaces as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    public static StringBuilder appendPair(Object buffer, Object value) {
        // Appends value to buffer through FileUtils only while CompatHelper.getPriority() is
        // non-negative; otherwise appends nothing and returns null.
        return (CompatHelper.getPriority() >= 0) ? FileUtils.appendValues(buffer, value) : null;
    }

    public boolean getAsBoolean() {
        // Same pattern for every scalar getter below: the message is built from the runtime class
        // name, so a subtype that does not override the getter is named in the error.
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public String getAsString() {
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(ObfuscatedHelpers.unsupportedMessage(CompatHelper2.getClassName(this)));
    }

    public boolean isJsonObject() {
        return this instanceof JsonArray;
    }

    public boolean isJsonArray() {
        // True only for JsonArray2 instances, the array type getAsArray casts to.
        return this instanceof JsonArray2;
    }

    public boolean isHeaderEntry() {
        return this instanceof HeaderEntry;
    }

    public boolean isSentinel() {
        return this instanceof Sentinel;
    }

    public HeaderEntry getAsJsonPrimitive() {
        // The test is delegated to ForwardingHelpers instead of an instanceof; on failure the
        // message joins the HeaderEntry type name with this element appended through appendPair.
        if (ForwardingHelpers.checkHeaderEntry(this)) {
            return (HeaderEntry) this;
        }
        throw new IllegalStateException(ObfuscatedHelpers.illegalStateMessage(appendPair(ObfuscatedHelpers.appendText(new StringBuilder(), StringDecryptor.getHeaderEntryName()), this)));
    }

    public JsonArray getAsJsonArray() {
        if (CompatHelper2.checkJsonArray(this)) {
            return (JsonArray) this;
        }
        throw new IllegalStateException(ObfuscatedHelpers.illegalStateMessage(appendPair(ObfuscatedHelpers.appendText(new StringBuilder(), DeveloperUtils.getJsonArrayName()), this)));
    }

    public JsonArray2 getAsArray() {
        if (GuardedApiBridge.checkArray(this)) {
            return (JsonArray2) this;
        }
        throw new IllegalStateException(ObfuscatedHelpers.illegalStateMessage(appendPair(ObfuscatedHelpers.appendText(new StringBuilder(), TypeLabels.getJsonArray2Name()), this)));
    }
}
