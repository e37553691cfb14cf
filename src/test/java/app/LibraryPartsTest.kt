/*
 * Tests ResultTask completion on a background pool and on an inline executor, continuation timing,
 * error observation, cancellation and executor rejection. SegmentedByteString over a three-segment
 * buffer is checked against a plain ByteString for every accessor and for writing. PemWriter
 * output is checked for line lengths and header layout.
 */
package app

import app.buffer.Buffer
import app.buffer.ByteString
import app.buffer.Segment
import app.buffer.SegmentedByteString
import app.pem.PemHeader
import app.pem.PemObject
import app.pem.PemWriter
import app.tasks.Continuation
import app.tasks.ResultTask
import app.tasks.TaskCompletionSource
import app.tasks.WrappedException
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric lets Android framework classes such as Handler and Looper run in a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /**
     * Runs each runnable on the calling thread, so a task given this executor is already complete
     * when callAsync returns.
     */
    private val inline = Executor { it.run() }

    @Test
    fun taskRunsCallableAndChainsContinuations() {
        val task = ResultTask.callAsync(Callable { 21 }, ResultTask.backgroundExecutor)
        // Polls for up to five seconds because the background pool finishes the task on another
        // thread.
        val end = System.currentTimeMillis() + 5000
        while (!task.completed && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(task.completed)
        assertEquals(21, task.result)
        assertNull(task.getError())

        var seen: ResultTask<Int>? = null
        // The task is already complete, so the continuation has run by the time continueWith
        // returns: 21 * 2 gives 42.
        val now = task.continueWith(Continuation<Int, Int> { seen = it; it.result * 2 })
        assertSame(task, seen)
        assertEquals(42, now.result)

        val src = TaskCompletionSource<Int>()
        seen = null
        // On an incomplete task the continuation waits, and setResult(1) runs it before returning:
        // 1 + 1 gives 2.
        val later = src.task.continueWith(Continuation<Int, Int> { seen = it; it.result + 1 })
        assertFalse(later.completed)
        assertNull(seen)
        src.setResult(1)
        assertSame(src.task, seen)
        assertTrue(later.completed)
        assertEquals(2, later.result)

        // An exception thrown inside the continuation becomes the error of the continuation's
        // task.
        val failing = src.task.continueWith(Continuation<Int, Int> { throw IOException("c") })
        assertEquals("c", failing.getError()!!.message)
    }

    @Test
    fun taskErrorsCancellationAndRejection() {
        val boom = IOException("boom")
        val failed = ResultTask.callAsync(Callable<Int> { throw boom }, inline)
        assertTrue(failed.completed)
        // errorObserved starts false, and getError sets it.
        assertFalse(failed.errorObserved)
        assertSame(boom, failed.getError())
        assertTrue(failed.errorObserved)
        assertTrue(failed.isFaulted)

        // A CancellationException from the callable marks the task cancelled with no error.
        val cancelled = ResultTask.callAsync(Callable<Int> { throw CancellationException() }, inline)
        assertTrue(cancelled.completed)
        assertTrue(cancelled.cancelled)
        assertNull(cancelled.getError())

        val rejected = RejectedExecutionException("full")
        // When the executor throws on execute, the task still completes, with a WrappedException
        // whose cause is the rejection.
        val notRun = ResultTask.callAsync(Callable { 1 }, Executor { throw rejected })
        assertTrue(notRun.completed)
        val err = notRun.getError()
        assertTrue(err is WrappedException)
        assertSame(rejected, err!!.cause)
    }

    @Test
    fun taskCompletesOnlyOnce() {
        val task = ResultTask<String>()
        assertTrue(task.trySetResult("first"))
        // The first completion wins. Later trySetResult or trySetCancelled calls return false and
        // change nothing.
        assertFalse(task.trySetResult("second"))
        assertFalse(task.trySetCancelled())
        assertEquals("first", task.result)
        assertFalse(task.cancelled)

        val src = TaskCompletionSource<String>()
        src.setError(IOException("e"))
        // After setError, every completion method of the source throws, and the first error is
        // kept.
        assertThrows(IllegalStateException::class.java) { src.setResult("x") }
        assertThrows(IllegalStateException::class.java) { src.setError(IOException("f")) }
        assertThrows(IllegalStateException::class.java) { src.cancel() }
        assertEquals("e", src.task.getError()!!.message)
        assertNull(src.task.result)
        assertFalse(src.task.cancelled)
    }

    private fun buffer(): Buffer {
        // Only bytes pos..limit count: "Hello" (5), ", World" (7) and "! ABC" (5), 17 in all. The
        // x and z bytes outside the ranges must never be read.
        val a = Segment("xxHellox".toByteArray(), 2, 7, false, true)
        val b = Segment(", World".toByteArray(), 0, 7, false, true)
        val c = Segment("zz! ABCzz".toByteArray(), 2, 7, false, true)
        a.prev = a; a.next = a
        // a begins as a one-element ring, and pushing after its tail appends b, then c.
        a.prev.push(b); a.prev.push(c)
        return Buffer().apply { head = a; size = 17 }
    }

    @Test
    fun segmentedByteStringMatchesPlainByteString() {
        val text = "Hello, World! ABC"
        val plain = ByteString(text.toByteArray())
        val buf = buffer()
        val s = SegmentedByteString(buf, 17)
        var seg = buf.head
        // Building the view must have marked all three source segments shared.
        repeat(3) { assertTrue(seg.shared); seg = seg.next }

        assertEquals(17, s.size())
        for (i in 0 until 17) assertEquals(plain.getByte(i), s.getByte(i))
        assertArrayEquals(plain.data, s.toByteArray())
        assertTrue(s == plain)
        assertTrue(plain == s)
        assertEquals(plain.hashCode(), s.hashCode())
        // Offset 3 starts at "lo", and 12 bytes cross both segment boundaries.
        assertTrue(s.rangeEquals(3, ByteString("lo, World! A".toByteArray()), 0, 12))
        assertFalse(s.rangeEquals(3, ByteString("lo, World? A".toByteArray()), 0, 12))
        // otherOffset 1 skips the "-", so "o, W" is compared at offset 4.
        assertTrue(s.rangeEquals(4, "-o, W".toByteArray(), 1, 4))
        assertFalse(s.rangeEquals(4, "o,xW".toByteArray(), 0, 4))
        // Bytes 10 to 17 run one past the 17-byte end, so the range is rejected instead of read.
        assertFalse(s.rangeEquals(10, plain, 10, 8))
        assertEquals(text, s.utf8())
        assertEquals(plain.hex(), s.hex())
        assertEquals(plain.base64(), s.base64())
        assertEquals(ByteString(", World!".toByteArray()), s.substring(5, 13))
        assertEquals("hello, world! abc", s.toAsciiLowercase().utf8())

        val out = Buffer()
        // The one-byte string plus the 17-byte view give 18, and every segment in the output ring
        // must be shared.
        ByteString("<".toByteArray()).write(out)
        s.write(out)
        assertEquals(18L, out.size)
        val read = StringBuilder()
        seg = out.head
        do {
            assertTrue(seg.shared)
            read.append(String(seg.data, seg.pos, seg.limit - seg.pos))
            seg = seg.next
        } while (seg !== out.head)
        assertEquals("<$text", read.toString())

        // A count of 8 stops inside b: 5 bytes from a and 3 from b give "Hello, W".
        val short = SegmentedByteString(buffer(), 8)
        assertEquals(8, short.size())
        assertEquals("Hello, W", short.utf8())
        assertEquals("Hello, W", String(short.toByteArray()))
        // Requesting 18 bytes from a 17-byte buffer, or reading index 17, throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { SegmentedByteString(buffer(), 18) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { s.getByte(17) }
    }

    @Test
    fun pemWriterWritesCertificateBlock() {
        // 100 bytes make 34 groups of 4 characters, 136 in all, which split into lines of 64, 64
        // and 8.
        val content = ByteArray(100) { (it * 7).toByte() }
        val sw = StringWriter()
        PemWriter(sw).use { it.writePemObject(PemObject(emptyList(), content)) }
        val lines = sw.toString().lines().dropLastWhile { it.isEmpty() }
        assertEquals("-----BEGIN CERTIFICATE-----", lines.first())
        assertEquals("-----END CERTIFICATE-----", lines.last())
        val body = lines.subList(1, lines.size - 1)
        assertEquals(3, body.size)
        body.dropLast(1).forEach { assertEquals(64, it.length) }
        assertEquals(8, body.last().length)
        assertArrayEquals(content, java.util.Base64.getDecoder().decode(body.joinToString("")))
        val hw = StringWriter()
        PemWriter(hw).use { it.writePemObject(PemObject(listOf(PemHeader("Proc-Type", "4,ENCRYPTED")), byteArrayOf(1))) }
        // A header is written as "name: value" and then a blank line. The single byte 1 encodes to
        // "AQ==". The final empty string shows that the END line ends with a line separator.
        assertEquals(listOf("-----BEGIN CERTIFICATE-----", "Proc-Type: 4,ENCRYPTED", "", "AQ==", "-----END CERTIFICATE-----", ""),
            hw.toString().lines())
    }
}
