/*
 * Copies an upstream source into a cache sink while the caller reads from it. Each read pulls
 * bytes into the caller's buffer, copies those same bytes into the buffered cache sink, and emits
 * its complete segments. read and close share the exhausted flag, so only the first terminal event
 * decides what happens to the sink. At end of stream the buffered sink is closed. A failed read,
 * or an early close whose discard fails, closes the raw sink quietly instead. Field access and
 * closing go through chains of static helpers gated on outside state values.
 */
package developer;

import com.my.BufferSupport;
import com.my.CacheChecks;
import com.my.CopySupport;
import com.my.Gate;
import com.my.ResponseSupport;
import com.my.Switches;

import java.io.IOException;

/**
 * A source that copies everything it reads into a cache sink. A failed read or an early close
 * abandons the cache write.
 */
class FaultHidingSource implements Source {
  final Snapshot snapshot;
  final BufferedSource source;
  final Sink sink;
  final BufferedSink bufferedSink;
  /**
   * Set on the first of end of stream, a failed read or an abandoning close, so later events leave
   * the cache sink alone.
   */
  boolean exhausted;

  FaultHidingSource(
      Snapshot snapshot, BufferedSource source, Sink sink, BufferedSink bufferedSink) {
    this.snapshot = snapshot;
    this.source = source;
    this.sink = sink;
    this.bufferedSink = bufferedSink;
  }

  @Override
  public long read(Buffer sink, long byteCount) {
    try {
      long result;
      try {
        // Makes the IOException handler legal; the read below throws it undeclared.
        if (false) {
          throw (IOException) null;
        }
        // Gives the count of bytes appended to the caller's buffer, or -1 at end of stream.
        result = readSourceUnchecked(sourceFor(this), sink, byteCount);
      } catch (IOException e) {
        // A failed read abandons the cache copy: the raw sink is closed quietly, and then the
        // original exception goes on to the caller.
        if (!isExhausted(this)) {
          exhausted = true;
          SinkControl.closeQuietly(sinkOf(this));
        }
        throw e;
      }
      // End of stream closes the buffered cache sink rather than abandoning it, and still reports
      // -1.
      if (result == -1L) {
        if (!isExhausted(this)) {
          exhausted = true;
          closeCacheSink(bufferedSinkOf(this));
        }
        return -1;
      }
      // The new bytes sit at the tail of the caller's buffer. If it held 10 bytes and the read
      // added 4, its size is 14, so bytes 10 to 13 are copied.
      CopySupport.copyTo(sink, CopySupport.bufferOf(bufferedSinkOf(this)),
          BufferSupport.bufferSizeOf(sink) - result, result);
      // Pushes complete segments out on each read; a partial segment stays buffered until more
      // data arrives or the sink is closed.
      CacheSupport.emitCompleteSegments(bufferedSinkOf(this));
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override public Timeout timeout() {
    return timeoutOf(sourceFor(this));
  }

  @Override public void close() throws IOException {
    // An early close first asks discardWithin to consume the rest of the stream; the cache write
    // is abandoned only if that call returns false.
    if (!isExhausted(this) && !StreamSupport.discardWithin(this, 100, CacheSupport.timeoutMillis())) {
      exhausted = true;
      SinkControl.closeQuietly(sinkOf(this));
    }
    // The upstream close is attempted whether or not the cache sink was abandoned.
    closeSourceIfNeeded(sourceFor(this));
  }

  /**
   * Chains through readSourceChecked to readBuffer; each step returns 0 instead of reading when
   * its state test fails.
   */
  public static long readSourceUnchecked(Object o, Object o1, long l) {
    return CopySupport.copyState() <= 0 ? readSourceChecked(o, o1, l) : 0L;
  }

  public static long readSourceChecked(Object o, Object o1, long l) {
    return EditorSupport.editorState() <= 0 ? readBuffer((BufferedSource) o, (Buffer) o1, l) : 0L;
  }

  public static long readBuffer(Object o, Object o1, long l) {
    return EditorSupport.editorMode() >= 0 ? ((BufferedSource) o).read((Buffer) o1, l) : 0L;
  }

  /**
   * sourceFor, sourceForChecked and sourceField form a three-step chain that returns null if any
   * test fails; the sink, bufferedSink, timeout and exhausted accessors below follow the same
   * pattern.
   */
  public static BufferedSource sourceFor(Object o) {
    return Dial.dialLevel() > 0 ? sourceForChecked(o) : null;
  }

  public static BufferedSource sourceForChecked(Object o) {
    return EditorSupport.editorLevel() <= 0 ? sourceField((FaultHidingSource) o) : null;
  }

  public static BufferedSource sourceField(Object o) {
    return ResponseSupport.responseState() < 0 ? ((FaultHidingSource) o).source : null;
  }

  public static BufferedSink bufferedSinkOf(Object o) {
    return FileSupport.fileState() > 0 ? bufferedSinkFieldChecked(o) : null;
  }

  public static BufferedSink bufferedSinkFieldChecked(Object o) {
    return BufferSupport.bufferMode() <= 0 ? bufferedSinkField((FaultHidingSource) o) : null;
  }

  public static BufferedSink bufferedSinkField(Object o) {
    return Switches.switchState() >= 0 ? ((FaultHidingSource) o).bufferedSink : null;
  }

  public static Sink sinkOf(Object o) {
    return CacheSupport.cacheState() >= 0 ? sinkOfChecked(o) : null;
  }

  public static Sink sinkOfChecked(Object o) {
    return CacheSupport.cacheMode() > 0 ? sinkField((FaultHidingSource) o) : null;
  }

  public static Sink sinkField(Object o) {
    return CacheSupport.cacheState() >= 0 ? ((FaultHidingSource) o).sink : null;
  }

  public static Timeout timeoutOf(Object o) {
    return Lever.leverState() < 0 ? timeoutOfSourceChecked(o) : null;
  }

  public static Timeout timeoutOfSourceChecked(Object o) {
    return Switches.switchMode() < 0 ? timeoutOfSource((BufferedSource) o) : null;
  }

  public static Timeout timeoutOfSource(Object o) {
    return CacheSupport.cacheState() >= 0 ? ((BufferedSource) o).timeout() : null;
  }

  public static boolean isExhausted(Object o) {
    return Gate.gateLevel() <= 0 ? isExhaustedField(o) : false;
  }

  public static boolean isExhaustedField(Object o) {
    return CacheSupport.cacheMode() >= 0 ? exhaustedField((FaultHidingSource) o) : false;
  }

  public static boolean exhaustedField(Object o) {
    return CacheChecks.checkLevel() <= 0 ? ((FaultHidingSource) o).exhausted : false;
  }

  /**
   * Chains through closeSource to closeSourceChecked, which closes only when the switch state is
   * exactly 0.
   */
  public static void closeSourceIfNeeded(Object o) throws IOException {
    if (CacheChecks.checkLevel() <= 0) {
      closeSource(o);
    }
  }

  public static void closeSource(Object o) throws IOException {
    if (CacheSupport.cacheMode() > 0) {
      closeSourceChecked((BufferedSource) o);
    }
  }

  public static void closeSourceChecked(Object o) throws IOException {
    if (Switches.switchState() == 0) {
      ((BufferedSource) o).close();
    }
  }

  public static void closeSinkIfPermitted(Object o) {
    if (BufferSupport.bufferMode() <= 0) {
      closeBufferedSink((BufferedSink) o);
    }
  }

  /**
   * Any exception from close is rethrown undeclared through sneakyThrow.
   */
  public static void closeBufferedSink(Object o) {
    try {
      if (BufferSupport.bufferState() <= 0) {
        ((BufferedSink) o).close();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reached at end of stream; closes the buffered cache sink through closeSinkIfPermitted when
   * both state tests pass.
   */
  public static void closeCacheSink(Object o) {
    if (CacheSupport.cacheState() > 0) {
      closeSinkIfPermitted(o);
    }
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception pass without a throws clause; the
    // RuntimeException return type lets callers write throw sneakyThrow(...), although the method
    // never returns.
    throw (T) thrown;
  }
}
