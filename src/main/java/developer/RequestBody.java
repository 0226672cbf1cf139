/*
 * Base type for request bodies, plus static factories that turn text or byte arrays into a body.
 * The text factory picks a charset, encodes the string and passes the bytes on. The array
 * factories check the range and wrap the array slice in ByteArrayRequestBody. Subclasses supply
 * contentType and writeTo, and may override contentLength.
 */
package developer;

import com.my.CompatUtils;
import com.my.FeatureFlags;
import com.my.FileUtils;
import com.my.ObfuscatedHelpers;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class RequestBody {
	@Nullable
	public abstract MediaType contentType();

	/**
	 * The default for bodies that give no length up front.
	 */
	public long contentLength() {
		return -1L;
	}

	public abstract void writeTo(BufferedSink sink);

	public static StringBuilder appendTo(Object builder, Object value) {
		return AppUtils.guardValue() <= 0 ? FileUtils.append(builder, value) : null;
	}

	/**
	 * With a null media type, the text is encoded with the default charset and the body keeps no
	 * type.
	 */
	public static RequestBody create(@Nullable MediaType contentType, String text) {
		MediaType resolvedType = contentType;
		Charset charset = GuardedApiBridge.defaultCharset();
		if (contentType != null) {
			charset = CompatUtils.charsetOf(contentType);
			if (charset == null) {
				// The media type names no charset: encode with the default one and rebuild the media type
				charset = GuardedApiBridge.defaultCharset();
				// The new type string is the media type appended to a builder, followed by the
				// helper suffix, and the result is parsed.
				resolvedType = FeatureFlags.parseMediaType(StringDecoder.asString(StringDecoder.append(RequestBody.appendTo(new StringBuilder(), contentType), Helpers.mediaTypeSuffix())));
			}
		}

		byte[] content = StringCrypto.toBytes(text, charset);
		return GuardedApiBridge.createBody(resolvedType, content);
	}

	public static RequestBody create(@Nullable MediaType contentType, byte[] content) {
		// Covers the whole array with offset 0 and count content.length, so a 10-byte array gives
		// a body of length 10. A null array fails at content.length, before the null check in the
		// range overload is reached.
		return ObfuscatedHelpers.create(contentType, content, 0, content.length);
	}

	public static RequestBody create(@Nullable MediaType contentType, byte[] content, int offset, int byteCount) {
		if (content == null) {
			throw new NullPointerException(ObfuscatedHelpers.nullContentMessage());
		}

		// Checks offset and byteCount against the array length before the body is built, because
		// the constructor does no checking of its own.
		CompatUtils.checkOffsetAndCount(content.length, offset, byteCount);
		return new ByteArrayRequestBody(contentType, byteCount, content, offset);
	}
}
