/*
 * Reads ahead of an upstream BufferedSource without consuming it. Bytes are copied from the
 * upstream buffer at a private offset, and reads fail once the upstream has consumed its own
 * buffer.
 */
package okio

class PeekSource(upstream: BufferedSource) : Source {
    private val upstream: BufferedSource

    private val buffer: Buffer
    private var expectedSegment: Segment?
    private var expectedPos: Int
    private var pos: Long = 0
    private var closed = false

    init {
        this.upstream = upstream
        buffer = upstream.buffer()
        expectedSegment = buffer.head
        // -1 means no segment has been seen yet; the first read that finds buffered data records
        // the segment and its position.
        expectedPos = if (expectedSegment != null) expectedSegment!!.pos else -1
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // The upstream buffer must still start at the segment and position seen when peeking began.
        check(
            !(expectedSegment != null &&
                    (expectedSegment !== buffer.head || expectedPos != buffer.head!!.pos))
        ) { "Peek source is invalid because upstream source was used" }
        if (byteCount == 0L) return 0
        // Asks the upstream to buffer at least one byte past the peek offset, and returns -1 at
        // the end of the stream.
        if (!upstream.request(pos + 1)) return -1

        if (expectedSegment == null && buffer.head != null) {

            expectedSegment = buffer.head
            expectedPos = buffer.head!!.pos
        }

        // Copies only bytes already buffered beyond pos: with byteCount 100 and 30 bytes past pos,
        // 30 is returned.
        val bytesToSkip = Math.min(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, bytesToSkip)
        pos += bytesToSkip
        return bytesToSkip
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

    /**
     * Closing only marks this peek as closed; the upstream stays open.
     */
    override fun close() {
        closed = true
    }
}
