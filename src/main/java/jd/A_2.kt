/*
 * Adapts an OutputStream as an okio Sink. Each write drains the requested byte count from the head
 * segments of the source buffer into the stream, and checks the timeout before each segment.
 */
package jd

import java.io.OutputStream
import jd.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

class A_2(
  private val out: OutputStream,
  private val timeout: Timeout
): Sink {
  override fun write(
    source: Buffer,
    byteCount: Long
  ) {

    checkOffsetAndCount(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {

      timeout.throwIfReached()
      val head = source.head!!
      // Copies at most the unread part of the head segment: with 10000 remaining and 8192 unread,
      // 8192 bytes are written.
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)
      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy
      // A fully read segment is unlinked from the buffer and returned to the pool for reuse.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }
  override fun flush() {
    out.flush()
  }

  override fun close() {
    out.close()
  }

  override fun timeout() = timeout

  override fun toString() = "sink($out)"
}
