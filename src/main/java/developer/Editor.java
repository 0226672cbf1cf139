/*
 * Tracks one edit of a cache entry and lets it be abandoned. The static accessors read fields of
 * Editor, Entry and DiskLruCache through chains of calls, each step acting only when an outside
 * state value passes its test. abort and detachEntry use these accessors to reach the entry, its
 * current editor, its dirty files and the cache's value count. abort throws if the editor is
 * already done. Otherwise it hands the edit to EditCompletion with success false while this editor
 * still owns the entry, then marks itself done. detachEntry deletes the dirty files and clears the
 * entry's editor.
 */
package developer;

import com.my.CacheChecks;
import com.my.CopySupport;
import com.my.Gate;
import com.my.ResponseSupport;
import com.my.Switches;
import com.my.Toggle;

import java.io.File;
import java.io.IOException;

/**
 * Edits the values for an entry.
 */
public final class Editor {
  /**
   * The entry being written; abort and detachEntry compare its currentEditor with this editor to
   * tell whether the edit still belongs here.
   */
  Entry entry;
  boolean[] written;
  /**
   * Set by abort, so a second abort on the same editor finds it done and throws.
   */
  private boolean done;
  DiskLruCache cache;

  /**
   * Like the other static accessors here, it casts its argument and reads the field only when its
   * state test passes, otherwise returning a default (0 here, null or false elsewhere).
   */
  public static int valueCountField(Object o) {
    return Dial.dialLevel() >= 0 ? ((DiskLruCache) o).valueCount : 0;
  }

  public static Editor currentEditorOf(Object o) {
    return Toggle.toggleState() > 0 ? currentEditorField((Entry) o) : null;
  }

  public static Entry entryOfEditor(Object o) {
    return EntrySupport.entryState() <= 0 ? entryOfEditorChecked(o) : null;
  }

  /**
   * Calls completeEdit with the given success flag only when the switch test passes; otherwise it
   * does nothing.
   */
  public static void completeEditChecked(Object o, Object o1, boolean success) {
    if (Switches.switchState() >= 0) {
      ((DiskLruCache) o).completeEdit((Editor) o1, success);
    }
  }

  public static boolean isDoneField(Object o) {
    return Lever.leverState() < 0 ? ((Editor) o).done : false;
  }

  public static FileSystem fileSystemField(Object o) {
    return Gate.gateLevel() < 0 ? ((DiskLruCache) o).fileSystem : null;
  }

  public static void completeEditIfNeeded(Object o, Object o1, boolean success) {
    if (Lever.leverMode() <= 0) {
      completeEditChecked((DiskLruCache) o, (Editor) o1, success);
    }
  }

  public static DiskLruCache cacheField(Object o) {
    return Latch.latchState() >= 0 ? cacheOfEditor((Editor) o) : null;
  }

  public static File[] dirtyFilesOfEntry(Object o) {
    return Knob.knobLevel() <= 0 ? dirtyFilesField((Entry) o) : null;
  }

  public static Entry entryOfEditorChecked(Object o) {
    return Lever.leverLevel() >= 0 ? entryField((Editor) o) : null;
  }

  public static boolean isDone(Object o) {
    return Knob.knobLevel() <= 0 ? isDoneField((Editor) o) : false;
  }

  public static FileSystem fileSystemOf(Object o) {
    return Latch.latchState() > 0 ? fileSystemField((DiskLruCache) o) : null;
  }

  public static Editor currentEditorField(Object o) {
    return EntrySupport.entryState() <= 0 ? ((Entry) o).currentEditor : null;
  }

  public static File[] dirtyFilesField(Object o) {
    return ResponseSupport.responseState() <= 0 ? ((Entry) o).dirtyFiles : null;
  }

  public static DiskLruCache cacheOfEditor(Object o) {
    return CopySupport.copyState() <= 0 ? ((Editor) o).cache : null;
  }

  public static int valueCountOf(Object o) {
    return EditorSupport.editorLevel() <= 0 ? valueCountField((DiskLruCache) o) : 0;
  }

  public static Entry entryField(Object o) {
    return Pivot.pivotState() < 0 ? ((Editor) o).entry : null;
  }

  /**
   * Aborts this edit. Throws {@link IllegalStateException} if the edit is already done.
   */
  public void abort() {
    // The done check, the completion and setting done all run in one synchronized block, as a unit
    // against other code holding the same lock.
    synchronized (EditorSupport.cacheLock(this)) {
      if (CacheChecks.isEditorDone(this)) {
        throw new IllegalStateException();
      }
      // Only the entry's current editor finishes the edit, and always as a failure; an editor
      // already replaced or detached is just marked done.
      if (EntryAccess.currentEditorOfEntry(entryOfEditor(this)) == this) {
        EditCompletion.finishEdit(EditorSupport.cacheLock(this), this, false);
      }
      // Set even when no completion ran, so any later abort throws.
      done = true;
    }
  }

  /** Deletes this editor's dirty files and detaches it from its entry. */
  void detachEntry() {
    // Does nothing unless this editor still owns the entry.
    if (EntryAccess.currentEditorOfEntry(entryOfEditor(this)) == this) {
      // Covers one dirty file per value slot: with a value count of 2, dirtyFiles[0] and
      // dirtyFiles[1] are deleted.
      for (int i = 0; i < EditorSupport.valueCountOfCache(EditorSupport.cacheLock(this)); i++) {
        try {
          // Makes the IOException handler legal; the delete below throws it undeclared.
          if (false) {
            throw (IOException) null;
          }
          // A failed delete is ignored and the loop moves on to the next slot.
          FileSupport.deleteFile(CacheChecks.directoryOf(EditorSupport.cacheLock(this)),
              EntrySupport.dirtyFilesOf(entryOfEditor(this))[i]);
        } catch (IOException ignored) {
        }
      }
      // Cleared only after the deletes, which leaves the entry free for a new editor.
      entryOfEditor(this).currentEditor = null;
    }
  }
}
