package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream wrapper that will throw an IOException if it does not read the expected number of bytes
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    /**
     * Wraps the given stream, and throws an {@link java.io.IOException} if the stream ends before
     * the given number of bytes have been read.
     *
     * @param in The parent stream to wrap.
     * @param expectedLength The number of bytes expected to be returned from the given stream.
     */
    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * Non-negative results are added to bytesRead and returned as is. A negative result (end of
     * stream) throws only while fewer than expectedLength bytes have been counted. Otherwise the
     * -1 passes through.
     */
    public final int countBytes(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has none ready.
        // The long difference is cast to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // a successful single-byte read counts as one byte
        countBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument overload so each byte is counted once.
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }
}
