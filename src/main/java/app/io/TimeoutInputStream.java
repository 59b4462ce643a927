package app.io;

import androidx.core.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class TimeoutInputStream extends BufferedInputStream {
  public static final int NONE = 0;
  public long readTimeout = NONE;
  public boolean interrupted;
  public long startTime;
  public final int limit;
  public int remaining;
  public final boolean hasLimit;
  private int markRemaining;

  public TimeoutInputStream(InputStream inputStream, int length) {
    super(inputStream, 32 * 1024);
    Preconditions.checkArgument(length >= NONE, "Must be true");
    limit = length;
    remaining = length;
    hasLimit = length != NONE;
    startTime = System.nanoTime();
  }

  /**
   * {@inheritDoc}
   *
   * <p>Returns -1 once the thread has been interrupted or the length limit is used up. Throws a
   * {@link SocketTimeoutException} when {@code readTimeout} nanoseconds have passed since the
   * stream was created; a timeout of the underlying read returns 0 instead.
   */
  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (interrupted) {
      return -1;
    }
    if (hasLimit && remaining <= NONE) {
      return -1;
    }
    if (Thread.interrupted()) {
      interrupted = true;
      return -1;
    }
    if (readTimeout != 0 && System.nanoTime() - startTime > readTimeout) {
      throw new SocketTimeoutException("Read timeout");
    }
    if (hasLimit && length > remaining) {
      length = remaining;
    }
    try {
      int bytesRead = super.read(buffer, offset, length);
      remaining -= bytesRead;
      return bytesRead;
    } catch (SocketTimeoutException e) {
      return 0;
    }
  }

  @Override
  public final synchronized void mark(int readlimit) {
    super.mark(readlimit);
    markRemaining = remaining;
  }

  @Override
  public final void reset() throws IOException {
    super.reset();
    remaining = markRemaining;
  }
}
