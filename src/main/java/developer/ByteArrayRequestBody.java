/*
 * A request body that stands for a slice of a byte array. writeTo sends byteCount bytes starting
 * at offset to the sink, contentLength reports byteCount, and contentType returns the stored media
 * type. Each field is read through a chain of static accessors: an outer one checks one guard
 * value and calls an inner one, which checks another guard before it casts and reads the field.
 * The array reference is kept as passed, so changes made to the array later show up in what gets
 * written.
 */
package developer;

import com.my.CompatUtils2;
import com.my.ObfuscatedHelpers;
import com.my.StringHelpers;

import javax.annotation.Nullable;

final class ByteArrayRequestBody extends RequestBody {

	final byte[] bytes;
	final int offset;
	final int byteCount;
	final MediaType contentType;

	/**
	 * The arguments come in the order media type, byte count, array, offset. Nothing is
	 * range-checked here, so callers such as RequestBody.create must check offset and count first.
	 */
	ByteArrayRequestBody(MediaType MediaType, int num, byte[] legchun, int offset) {
		super();
		this.contentType = MediaType;
		this.byteCount = num;
		this.bytes = legchun;
		this.offset = offset;
	}

	@Override
	public void writeTo(BufferedSink mboneListeningInfo) {
		// The arguments are array, start offset and length, so offset 2 with byteCount 5 writes
		// the bytes at indexes 2 through 6.
		CompatHelper.write(mboneListeningInfo, bytes_ändring(this), offset_ändring(this), byteCount_ändring(this));
	}

	@Override
	public long contentLength() {
		// Overrides the -1 that RequestBody returns, so the length is known before writing.
		return byteCount_ändring(this);
	}

	@Override
	@Nullable
	public MediaType contentType() {
		return contentType_ändring(this);
	}

	// The accessors below only hand out a field when the guard values allow it, else 0 or null.

	public static int byteCount_ändring(Object body) {
		// The path runs byteCount_ändring, then byteCountOf, then readByteCount, so three guards
		// must pass before the real count comes out.
		return ControlFlags.guardValue() > 0 ? byteCountOf(body) : 0;
	}

	public static int readByteCount(Object body) {
		return StringHelpers.guardValue() <= 0 ? ((ByteArrayRequestBody) body).byteCount : 0;
	}

	public static byte[] bytesOf(Object body) {
		return BranchState.guardValue() > 0 ? readBytes((ByteArrayRequestBody) body) : null;
	}

	public static MediaType contentType_ändring(Object body) {
		return GuardedApiBridge.guardValue() < 0 ? contentTypeOf(body) : null;
	}

	public static byte[] readBytes(Object body) {
		return FlowState.guardValue() > 0 ? ((ByteArrayRequestBody) body).bytes : null;
	}

	public static MediaType readContentType(Object body) {
		return PathState.guardValue() >= 0 ? ((ByteArrayRequestBody) body).contentType : null;
	}

	public static int byteCountOf(Object body) {
		return BranchState.guardValue() >= 0 ? readByteCount((ByteArrayRequestBody) body) : 0;
	}

	public static int offsetOf(Object body) {
		return CompatUtils2.guardValue() >= 0 ? readOffset((ByteArrayRequestBody) body) : 0;
	}

	public static MediaType contentTypeOf(Object body) {
		return BranchState.guardValue() >= 0 ? readContentType((ByteArrayRequestBody) body) : null;
	}

	public static int offset_ändring(Object body) {
		return ControlFlags.guardValue() > 0 ? offsetOf(body) : 0;
	}

	/**
	 * The array follows the same path: bytes_ändring, then bytesOf, then readBytes.
	 */
	public static byte[] bytes_ändring(Object body) {
		return GuardedApiBridge.guardValue() < 0 ? bytesOf(body) : null;
	}

	public static int readOffset(Object body) {
		return ObfuscatedHelpers.guardValue() <= 0 ? ((ByteArrayRequestBody) body).offset : 0;
	}
}
