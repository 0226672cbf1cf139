/*
 * Reads framed sections from a wrapped BufferedSource and returns only the section payload bytes
 * through read. Each header holds a length, a type byte, a flags byte and an int with its top bit
 * cleared. readHeader requires the type to be 9 and the int to equal the one from the previous
 * header. read keeps its progress in the instance fields between calls: it reads new headers while
 * sectionLength is zero, returns -1 once a header's flags carry bit 4, and otherwise reads at most
 * the bytes left in the section. The public static methods are one-line forwarders that act only
 * when a helper's state check passes, and otherwise return null or zero or do nothing.
 */
package developer;

import com.my.StringDecoder;
import com.my.ObfuscatedHelpers;
import com.my.FeatureFlags;
import com.my.SystemHelper;
import com.my.ForwardingHelpers;
import com.my.StringHelpers;
import com.my.CompatUtils2;
import com.my.RuntimeUtils;

import java.io.IOException;
import java.util.logging.Logger;

final class GzipSource implements Source {
  /**
   * Flags byte of the latest header, set by readHeader and tested for bit 4 by read.
   */
  byte flags;
  /**
   * Payload bytes still unread in the current section; read subtracts what it reads, and a header
   * is read each time this reaches zero.
   */
  int sectionLength;
  int headerCrc;
  /**
   * Byte count handed to CompatUtils2.skip before each header, then reset to zero.
   */
  short headerState;
  /**
   * Top-bit-cleared int from the latest header, compared against the next header's value.
   */
  int size;
  private final BufferedSource source;

  GzipSource(BufferedSource source) {
    this.source = source;
  }

  /**
   * Returns the exception rather than throwing it, so the caller must throw the result.
   */
  public static IOException ioException(Object msg, Object args) throws IOException {
    return ObfuscatedHelpers.mode() < 0 ? newIoException(msg, args) : null;
  }

  public static String formatHeader(boolean header, int streamValue, int lengthValue, byte type, byte flagValue) {
    return ObfuscatedHelpers.phase() >= 0 ? formatHeaderMessage(header, streamValue, lengthValue, type, flagValue) : null;
  }

  public static Logger gzipLogger() {
    return StringDecoder.state() < 0 ? loggerChecked() : null;
  }

  public static Timeout timeoutChecked(Object param) {
    return NetworkHelper.state() > 0 ? timeoutFrom(param) : null;
  }

  public static Timeout timeoutOf(Object param) {
    return ForwardingHelpers.state() < 0 ? ((BufferedSource) param).timeout() : null;
  }

  public static int readInt(Object param) {
    return ReadHelper.state() > 0 ? sourceAsInt((BufferedSource) param) : 0;
  }

  public static short headerStateChecked(Object param) {
    return StateFlags.state() > 0 ? headerStateFrom(param) : (short) 0;
  }

  public static int headerCrcOf(Object param) {
    return CompatUtils2.state() > 0 ? ((GzipSource) param).headerCrc : 0;
  }

  public static int sizeFrom(Object param) {
    return OrderFlags.state() >= 0 ? sizeOf((GzipSource) param) : 0;
  }

  public static int sectionLengthFrom(Object param) {
    return ObfuscatedHelpers.phase() >= 0 ? sectionLengthOf((GzipSource) param) : 0;
  }

  public static int sectionLengthChecked(Object param) {
    return ForwardingHelpers.state() <= 0 ? sectionLengthFrom(param) : 0;
  }

  public static String formatHeaderMessage(boolean header, int streamValue, int lengthValue, byte type, byte flagValue) {
    return StringDecoder.state() < 0 ? FrameUtil.formatFrame(header, streamValue, lengthValue, type, flagValue) : null;
  }

  public static Timeout timeoutFrom(Object param) {
    return SignFlags.state() <= 0 ? timeoutOf((BufferedSource) param) : null;
  }

  public static int sourceAsInt(Object param) {
    return FeatureFlags.state() < 0 ? FrameReader.readLength((BufferedSource) param) : 0;
  }

  public static Logger logger() {
    return StateFlags.state() > 0 ? FrameReader.logger : null;
  }

  public static short headerStateFrom(Object param) {
    return IntReader.state() >= 0 ? headerStateOf((GzipSource) param) : (short) 0;
  }

  public static void readHeaderOf(Object param) {
    if (SignFlags.mode() < 0) {
      ((GzipSource) param).readHeader();
    }
  }

  public static byte flagsByte(Object param) {
    return CompatUtils2.mode() < 0 ? flagsOf((GzipSource) param) : (byte) 0;
  }

  public static long readFromSource(Object param1, Object param2, long param3) {
    return MathHelper.state() >= 0 ? ((BufferedSource) param1).read((Buffer) param2, param3) : 0L;
  }

  public static int sizeOf(Object param) {
    return CounterFlags.state() >= 0 ? ((GzipSource) param).size : 0;
  }

  public static void checkReadHeader(Object param) {
    if (StringDecoder.state() < 0) {
      checkReadHeaderOf(param);
    }
  }

  public static byte flagsChecked(Object param) {
    return ModeFlags.state() <= 0 ? flagsByte(param) : (byte) 0;
  }

  public static byte flagsOf(Object param) {
    return ObfuscatedHelpers.mode() < 0 ? ((GzipSource) param).flags : (byte) 0;
  }

  public static short headerStateOf(Object param) {
    return LevelFlags.state() < 0 ? ((GzipSource) param).headerState : (short) 0;
  }

  public static int readIntOf(Object param) {
    return RuntimeUtils.state() >= 0 ? readInt(param) : 0;
  }

  public static BufferedSource sourceOf(Object param) {
    return StringHelpers.state() < 0 ? ((GzipSource) param).source : null;
  }

  public static BufferedSource bufferedSourceOf(Object param) {
    return ForwardingHelpers.state() <= 0 ? sourceChecked(param) : null;
  }

  /**
   * Consumes one header and updates sectionLength, headerCrc, flags and size, in that order.
   */
  private void readHeader() {
    try {
      // Saved before the new header overwrites size, for the match check below.
      int previousSize = sizeChecked(this);
      // The same length value is stored in both fields.
      headerCrc = sectionLength = readIntOf(bufferedSourceOf(this));
      byte type = (byte) (ReadHelper.readByte(bufferedSourceOf(this)) & 0xff);
      flags = (byte) (ReadHelper.readByte(bufferedSourceOf(this)) & 0xff);
      // The logged stream value is the size from the previous header, because size is only
      // assigned after this block.
      if (StringHelpers.isLoggable(gzipLogger(), NetworkHelper.level())) {
        NetworkHelper.log(gzipLogger(),
            formatHeaderChecked(true, sizeChecked(this), headerCrcChecked(this), type, flagsChecked(this)));
      }
      // Masking clears the sign bit: 0x80000005 becomes 5.
      size = IntReader.readInt(bufferedSourceOf(this)) & 0x7fffffff;
      if (type != 9) {
        throw ioException(CompatUtils2.message(), new Object[]{NetworkHelper.box(type)});
      }
      // Size starts at zero, so the first header must carry 0 here after masking, and later
      // headers must repeat that value.
      if (sizeChecked(this) != previousSize) {
        throw ioException(CompatBridge.message(), new Object[0]);
      }
    } catch (Throwable thrown) {
      // Rethrows checked IOExceptions from the checks above without needing a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  public static long readBufferedChecked(Object param1, Object param2, long param3) {
    return ForwardingHelpers.state() <= 0 ? readBuffered(param1, param2, param3) : 0L;
  }

  public static IOException newException(Object msg, Object args) throws IOException {
    return ReadHelper.mode() >= 0 ? FrameUtil.ioException((String) msg, (Object[]) args) : null;
  }

  public static void checkReadHeaderOf(Object param) {
    if (PhaseFlags.state() < 0) {
      readHeaderOf((GzipSource) param);
    }
  }

  public static long readBuffered(Object param1, Object param2, long param3) {
    return CompatUtils2.mode() < 0 ? readFromSource((BufferedSource) param1, (Buffer) param2, param3) : 0L;
  }

  public static Logger loggerChecked() {
    return OrderFlags.mode() < 0 ? logger() : null;
  }

  public static IOException newIoException(Object msg, Object args) throws IOException {
    return RuntimeUtils.mode() <= 0 ? newException((String) msg, (Object[]) args) : null;
  }

  public static BufferedSource sourceChecked(Object param) {
    return SystemHelper.state() <= 0 ? sourceOf((GzipSource) param) : null;
  }

  public static int headerCrcFrom(Object param) {
    return SignFlags.state() < 0 ? headerCrcOf((GzipSource) param) : 0;
  }

  public static int headerCrcChecked(Object param) {
    return StepFlags.state() > 0 ? headerCrcFrom(param) : 0;
  }

  public static String formatHeaderChecked(boolean header, int streamValue, int lengthValue, byte type, byte flagValue) {
    return ReadHelper.mode() >= 0 ? formatHeader(header, streamValue, lengthValue, type, flagValue) : null;
  }

  public static int sizeChecked(Object param) {
    return OrderFlags.phase() < 0 ? sizeFrom(param) : 0;
  }

  public static int sectionLengthOf(Object param) {
    return NetworkHelper.state() >= 0 ? ((GzipSource) param).sectionLength : 0;
  }

  /**
   * Does nothing, so the wrapped source stays open.
   */
  @Override
  public void close() {}

  @Override
  public long read(Buffer sink, long byteCount) {
    long result = -1L;
    // Move on to the next header while nothing of the current section is left.
    while (sectionLengthChecked(this) == 0) {
      // Skipping first and then zeroing headerState means each pending count is passed to skip
      // only once.
      CompatUtils2.skip(bufferedSourceOf(this), headerStateChecked(this));
      headerState = (short) 0;
      // Bit 4 of the last header's flags ends the stream, so read returns -1 without reading
      // another header.
      if ((flagsChecked(this) & 4) != 0) {
        return result;
      }
      checkReadHeader(this);
    }
    // The request is capped at the bytes left in the section: with byteCount 100 and sectionLength
    // 10, at most 10 bytes are asked for, so one call never reads into the next header.
    long read = readBufferedChecked(bufferedSourceOf(this), sink, MathHelper.min(byteCount, sectionLengthChecked(this)));
    if (read != -1L) {
      // If 10 bytes remained and 4 were read, sectionLength becomes 6; at 0 the next call reads a
      // new header.
      sectionLength = (int) (sectionLengthChecked(this) - read);
      result = read;
    }
    return result;
  }

  @Override
  public Timeout timeout() {
    // Uses the wrapped source's timeout; this source keeps none of its own.
    return timeoutChecked(bufferedSourceOf(this));
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable propagates as it was, and the caller
    // infers T as an unchecked type.
    throw (T) thrown;
  }
}
