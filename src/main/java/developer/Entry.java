/*
 * Holds one entry's key, value lengths, readable flag, current editor, sequence number and clean
 * and dirty files; writeLengths serializes the lengths.
 */
package developer;

import com.my.BufferSupport;
import com.my.Switches;

import java.io.File;

/** Metadata for a single entry. */
final class Entry {
  String key;

  long[] lengths;

  boolean readable;

  Editor currentEditor;

  long sequenceNumber;

  File[] cleanFiles;

  File[] dirtyFiles;

  public static long[] lengthsOf(Object o) {
    return Switches.switchLevel() < 0 ? lengthsField((Entry) o) : null;
  }

  public static long[] lengthsOfChecked(Object o) {
    return EntrySupport.entryState() <= 0 ? lengthsOf(o) : null;
  }

  public static long[] lengthsField(Object o) {
    return HeaderSupport.headerState() < 0 ? ((Entry) o).lengths : null;
  }

  /** Writes each length, preceded by a space. */
  void writeLengths(BufferedSink writer) {
    // With lengths {5, 12}, this writes " 5 12": a space byte (32) before each decimal value.
    for (long length : lengthsOfChecked(this)) {
      EntryAccess.writeDecimalLong(BufferSupport.writeByte(writer, 32), length);
    }
  }
}
