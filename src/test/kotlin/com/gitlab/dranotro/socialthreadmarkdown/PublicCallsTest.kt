/*
 * Exercises helpers from the unnamed package under Robolectric, each through exact expected
 * values: half-float conversion, color space mapping, text commit commands, HTTP status lines,
 * page utilities, slot table moves, read-only entries and text motions, a linked-list iterator,
 * saved activity results, a frame executor, a magnifier check and a TLS socket adapter. Every test
 * builds its own inputs. The only process-wide state touched is Build.VERSION.SDK_INT and the
 * security provider list, and both are put back in finally blocks so later tests see them
 * unchanged.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.content.Intent
import android.graphics.ColorSpace
import android.os.Build
import android.os.Looper
import android.view.Choreographer
import java.net.ProtocolException
import java.security.Security
import java.time.Duration
import java.util.AbstractMap.SimpleEntry
import java.util.ConcurrentModificationException
import java.util.function.DoubleUnaryOperator
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.*
import unnamed.ColorSpaceConverter.*
import unnamed.HalfFloat.half
import unnamed.HalfFloat.toHalf
import unnamed.PageUtils.*

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    @Test
    fun halfFloatsFollowIeee() {
        // Walks all 65536 half bit patterns and expects each round trip to return the same bits,
        // except NaNs, whose payload collapses to the quiet NaN with the sign kept; for example,
        // 0xFC01 comes back as 0xFE00.
        for (bits in 0..0xFFFF) {
            val value = half(bits.toShort())
            // An all-ones exponent with a nonzero mantissa is a NaN under IEEE 754 half precision.
            if (bits and 0x7C00 == 0x7C00 && bits and 0x3FF != 0) {
                assertTrue(value.isNaN())
                assertEquals((bits and 0x8000 or 0x7E00).toShort(), toHalf(value))
            } else assertEquals(bits.toShort(), toHalf(value))
        }
        // These are fixed points: one, the largest finite half, the smallest subnormal (2^-24) and
        // the two infinities.
        assertEquals(1f, half(0x3C00), 0f)
        assertEquals(65504f, half(0x7BFF), 0f)
        assertEquals(Math.scalb(1f, -24), half(0x0001), 0f)
        assertEquals(Float.POSITIVE_INFINITY, half(0x7C00), 0f)
        assertEquals(Float.NEGATIVE_INFINITY, half(0xFC00.toShort()), 0f)
        assertEquals(0x7E00.toShort(), toHalf(Float.NaN))
        // Magnitudes beyond the half range saturate to a signed infinity rather than wrapping.
        assertEquals(0x7C00.toShort(), toHalf(1e5f))
        assertEquals(0xFC00.toShort(), toHalf(-1e9f))
        // 65520 lies exactly halfway between 65504 and 65536; ties round to even, and the mantissa
        // of 65504 is odd, so the result is infinity.
        assertEquals(0x7C00.toShort(), toHalf(65520f))
        // 2^-11 is half of one half-ulp at 1.0, so the extra 2^-13 pushes the value past the
        // midpoint and it rounds up to 0x3C01.
        assertEquals(0x3C01.toShort(), toHalf(1f + Math.scalb(1f, -11) + Math.scalb(1f, -13)))
        // Just below the midpoint, so the value rounds down to 1.0.
        assertEquals(0x3C00.toShort(), toHalf(1f + Math.scalb(1f, -11) - Math.scalb(1f, -20)))
        // 0.75 of the smallest subnormal rounds up to it.
        assertEquals(0x0001.toShort(), toHalf(1.5f * Math.scalb(1f, -25)))
        // A quarter of the smallest subnormal underflows to negative zero, keeping the sign bit.
        assertEquals(0x8000.toShort(), toHalf(-Math.scalb(1f, -26)))
    }

    @Test
    fun colorSpacesConvertBothWays() {
        // The first 16 named spaces pair with the ColorSpaceId fields SRGB and SPACE1 to SPACE15,
        // found by reflection; assertSame shows both directions hand back the shared instances.
        ColorSpace.Named.values().take(16).forEachIndexed { index, named ->
            val model = ColorSpaceId::class.java.getField(if (index == 0) "SRGB" else "SPACE$index").get(null) as ColorModel
            assertSame(ColorSpace.get(named), toColorSpace(model))
            assertSame(model, fromColorSpace(ColorSpace.get(named)))
        }
        val srgb = ColorSpace.get(ColorSpace.Named.SRGB)
        // An unknown model id falls back to sRGB.
        assertSame(srgb, toColorSpace(ColorModel("Other", 99)))
        // The sRGB EOTF gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214041.
        assertEquals(0.214041, applyEotf(srgb, 0.5), 1e-6)
        // Lab is not an Rgb space, so the transfer helpers fail on the cast.
        assertThrows(ClassCastException::class.java) { applyOetf(ColorSpace.get(ColorSpace.Named.CIE_LAB), 0.5) }

        val primaries = (srgb as ColorSpace.Rgb).primaries
        // This space is defined only by functions (sqrt as OETF, square as EOTF) over the range
        // 0..2, so its model carries no transfer parameters.
        val square = fromColorSpace(ColorSpace.Rgb("Square", primaries, floatArrayOf(0.3127f, 0.329f),
            DoubleUnaryOperator { Math.sqrt(it) }, DoubleUnaryOperator { it * it }, 0f, 2f)) as RgbColorModel
        assertNull(square.transferParameters)
        // Converting back keeps the functions and the range: sqrt(0.25) = 0.5, 1.5² = 2.25, and
        // the maximum is 2.
        val byFunctions = toColorSpace(square) as ColorSpace.Rgb
        assertEquals(0.5, applyOetf(byFunctions, 0.25), 1e-9)
        assertEquals(2.25, applyEotf(byFunctions, 1.5), 1e-9)
        assertEquals(2f, byFunctions.getMaxValue(0), 0f)

        // These are sRGB's parameters (gamma, a, b, c, d, e, f), placed in the order the
        // constructor takes.
        val parameters = TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0)
        val custom = RgbColorModel("Custom", primaries, WhitePoint(0.3127f, 0.329f), null, square.oetfData, square.eotfData, 0f, 2f, parameters, -1)
        val byParameters = toColorSpace(custom) as ColorSpace.Rgb
        assertEquals(0.214041, applyEotf(byParameters, 0.5), 1e-6)
        assertEquals(1f, byParameters.getMaxValue(0), 0f)
        // The round trip keeps the name, the white point and all seven parameters.
        val back = fromColorSpace(byParameters) as RgbColorModel
        assertEquals("Custom", back.name)
        assertArrayEquals(floatArrayOf(0.3127f, 0.329f), back.whitePoint.toArray(), 1e-6f)
        with(back.transferParameters) { assertEquals(listOf(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0), listOf(gamma, a, b, c, d, e, f)) }
    }

    @Test
    fun commitTextPlacesTheCursorAndComparesOnTextAndPosition() {
        // Builds a buffer on "Hello World" with the given selection and optional composition,
        // applies the command and returns "text|selectionStart|selectionEnd".
        fun commit(position: Int, text: String, selection: Pair<Int, Int>, composition: Pair<Int, Int>? = null) =
            EditingBuffer("Hello World", selection.first, selection.second).apply {
                composition?.let { compositionStart = it.first; compositionEnd = it.second }
                CommitTextCommand(position, text).apply(this)
            }.let { "$it|${it.selectionStart}|${it.selectionEnd}" }
        // With no composition the selection 6..11 is replaced; a positive position p puts the
        // cursor at the end of the inserted text plus p - 1, here 11.
        assertEquals("Hello There|11|11", commit(1, "There", 6 to 11))
        // "Hey" ends at 3, and 3 + 3 - 1 = 5.
        assertEquals("Hey World|5|5", commit(3, "Hey", 0 to 5))
        // A composition, when present, is replaced instead of the selection; a position p ≤ 0 puts
        // the cursor at insertion start plus p, here 2 + 0.
        assertEquals("HeXY World|2|2", commit(0, "XY", 0 to 0, 2 to 5))
        assertEquals("HeXY World|1|1", commit(-1, "XY", 0 to 0, 2 to 5))
        // Out-of-range cursors clamp to the text bounds, 0..9.
        assertEquals("Hey World|9|9", commit(50, "Hey", 0 to 5))
        assertEquals("Hey World|0|0", commit(-50, "Hey", 0 to 5))

        val command = CommitTextCommand(1, "a")
        // Equality looks only at the text and the position, so the annotation's styles do not
        // count.
        assertEquals(command, CommitTextCommand(AnnotatedString("a", listOf("style"), 0), 1))
        assertNotEquals(command, CommitTextCommand(2, "a"))
        assertNotEquals(command, CommitTextCommand(1, "b"))
        // The hash is text.hashCode() * 31 + newCursorPosition.
        assertEquals("a".hashCode() * 31 + 1, command.hashCode())
        assertEquals("CommitTextCommand(text='a', newCursorPosition=1)", command.toString())
    }

    @Test
    fun statusLinesParseAndMalformedOnesFail() {
        // ICY is read as HTTP/1.0, and a missing reason phrase gives an empty message.
        for ((line, expected) in listOf("HTTP/1.1 200 OK" to "HTTP_1_1 200 OK", "HTTP/1.0 404 Not Found" to "HTTP_1_0 404 Not Found",
            "ICY 200 OK" to "HTTP_1_0 200 OK", "HTTP/1.1 204" to "HTTP_1_1 204 ")) {
            val status = parseStatusLine(line)
            assertEquals(expected, "${status.protocol.name} ${status.code} ${status.message}")
        }
        // Each line breaks one rule: no code, a wrong separator, an unknown version, a short code,
        // a non-digit code, or a missing space after the code.
        for (line in listOf("HTTP/1.1", "HTTP/1.1_200 OK", "HTTP/1.2 200 OK", "HTTP/2 200 OK", "ICY 20", "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK")) {
            val error = assertThrows(ProtocolException::class.java) { parseStatusLine(line) }
            assertEquals("Unexpected status line: $line", error.message)
        }
    }

    @Test
    fun pageHelpersCollapsePackScaleAndFind() {
        // Trims the ends and folds each run of whitespace into one space; the NUL between b and c
        // also counts as a separator.
        assertEquals("a b c", collapseWhitespace(" \ta\n\t b\u0000c \r\n"))
        // The first float's bits go high and the second's go low: 0x3F800000 for 1f and 0xC0000000
        // for -2f.
        assertEquals(0x3F800000C0000000L, packFloats(1f, -2f))
        assertEquals(listOf(3, 2, -2), listOf(ceilToInt(2.1f), ceilToInt(2f), ceilToInt(-2.5f)))
        // 0x12A0 >> 5 = 149, and 149 & 0x1F = 21.
        assertEquals(21, shiftAndMask5(0x12A0, 5))
        // Scales each component separately: 100 × 2 = 200 and 40 × 0.5 = 20.
        assertEquals(packFloats(200f, 20f), scaleSize(packFloats(100f, 40f), packFloats(2f, 0.5f)))
        // A NaN-packed factor counts as unspecified and throws.
        val error = assertThrows(IllegalStateException::class.java) { scaleSize(packFloats(100f, 40f), packFloats(Float.NaN, Float.NaN)) }
        assertEquals("ScaleFactor is unspecified", error.message)

        val document = Document("https://example.com/")
        (document.jsoupNode as org.jsoup.nodes.Element).append("""<meta property="og:title" content=" "><meta name="og:title" content="Second">
            <meta name="description" content=" A
              description ">""")
        // The og:title property with blank content is skipped, and the meta named og:title
        // ("Second") is not used; the description's content comes back trimmed with its inner
        // whitespace collapsed.
        assertEquals("A description", findMetaContent(document, "og:title", "description"))
        assertNull(findMetaContent(document, "og:title", "missing"))
        // Matches come back in document order.
        assertEquals(listOf("og:title", "description"), selectElements("meta[name]", document).map { it.attr("name") })
        assertEquals(listOf("og:title"), selectElements("meta[name][content=Second]", document).map { it.attr("name") })
    }

    @Test
    fun moveRangeCarriesAGroupWithItsSlotsAndAnchors() {
        // Only movedAnchor lies inside the group at index 0 that gets moved; keptAnchor stays
        // behind in the source.
        val movedAnchor = Anchor().apply { location = 1 }
        val keptAnchor = Anchor().apply { location = 2 }
        val from = SlotWriter().apply {
            groups = intArrayOf(10, 0x04000001, -1, 2, 0, 11, 0x40000000, 0, 1, 1, 12, 0, -1, 1, 3)
            slots = arrayOf("a", "b1", "b2", "c")
            anchors.addAll(listOf(movedAnchor, keptAnchor))
        }
        // The target has a group already started, so the moved group is written as its child.
        val to = SlotWriter().apply { groups = intArrayOf(9, 0, -1, 1, 0); slots = arrayOf("p"); startGroup() }
        // The move returns the anchors it carried; the group's slots "a", "b1" and "b2" follow it.
        assertEquals(listOf(movedAnchor), moveRange(from, 0, to, false, true, true))
        assertEquals(listOf(9, 0x04000000, -1, 3, 0, 10, 0x04000001, 0, 2, 1, 11, 0x40000000, 1, 1, 2), to.groups.toList())
        assertEquals(listOf("p", "a", "b1", "b2"), to.slots.toList())
        // The carried anchor is moved into the target's list and rebased to its new location, 2.
        assertEquals(listOf(movedAnchor) to 2, to.anchors to movedAnchor.location)
        assertEquals(listOf(1, 3, 4), listOf(to.nodeCount, to.currentGroup, to.currentSlot))
        // The source keeps only its remaining group, the slot "c" and the anchor that was not
        // moved.
        assertEquals(listOf(12, 0, -1, 1, 0), from.groups.toList())
        assertEquals(listOf("c"), from.slots.toList())
        assertEquals(listOf(keptAnchor), from.anchors)
    }

    @Test
    fun entriesAndTextMotionsCompareByValue() {
        val entry = ReadOnlyEntry("k", 1)
        // Equality with SimpleEntry holds in both directions, as the Map.Entry contract requires,
        // but not with a String.
        assertTrue(entry == SimpleEntry("k", 1) && SimpleEntry("k", 1) == entry)
        assertFalse(entry == SimpleEntry("k", 2) || entry.equals("k=1"))
        assertEquals(SimpleEntry("k", 1).hashCode(), entry.hashCode())
        // The hash is key.hashCode() xor value.hashCode(), with 0 for null on either side.
        assertEquals(0, ReadOnlyEntry(null, null).hashCode())
        assertEquals("k=1", entry.toString())
        assertThrows(UnsupportedOperationException::class.java) { entry.setValue(2) }
        // Overriding the value getter changes equals, hashCode and toString, so all three read
        // through it.
        val overridden = object : ReadOnlyEntry("k", 1) { override val value: Any get() = 2 }
        assertEquals(SimpleEntry("k", 2), overridden)
        assertEquals(listOf("k".hashCode() xor 2, "k=2"), listOf(overridden.hashCode(), overridden.toString()))

        assertEquals(TextMotion.STATIC, TextMotion(2, false))
        assertEquals(TextMotion.ANIMATED.hashCode(), TextMotion(1, true).hashCode())
        // Only the STATIC and ANIMATED combinations have names; any other pair prints "Invalid".
        assertEquals(listOf("TextMotion.Static", "TextMotion.Animated", "Invalid"),
            listOf(TextMotion(2, false), TextMotion(1, true), TextMotion(1, false)).map { it.toString() })
    }

    @Test
    fun linkedListIteratorWalksRemovesAndNoticesForeignChanges() {
        val list = NodeList()
        val nodes = listOf("a", "b", "c").map { list.add(it) }
        // The second argument picks what is yielded: values for 1 and the nodes that add returned
        // for 0.
        assertEquals(listOf("a", "b", "c"), LinkedListIterator(list, 1).asSequence().toList())
        assertEquals(nodes, LinkedListIterator(list, 0).asSequence().toList())
        val iterator = LinkedListIterator(list, 1)
        // remove needs a preceding next and can run only once per next.
        assertThrows(IllegalStateException::class.java) { iterator.remove() }
        iterator.next(); iterator.next(); iterator.remove()
        assertThrows(IllegalStateException::class.java) { iterator.remove() }
        assertEquals("c", iterator.next())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertEquals(listOf("a", "c"), LinkedListIterator(list, 1).asSequence().toList())
        val stale = LinkedListIterator(list, 1)
        list.add("d")
        // The list changed after the iterator was made, so the next step fails fast.
        assertThrows(ConcurrentModificationException::class.java) { stale.next() }
    }

    @Test
    fun savedStateHoldsTheResultsTheRegistryRecorded() {
        val activity = ComponentActivity()
        with(activity.registry) {
            // Request codes 7 and 8 are registered in both directions; "pick" is launched and
            // waiting, and "live" has a callback.
            for ((code, key) in listOf(7 to "pick", 8 to "live")) { keysByRequestCode[code] = key; requestCodesByKey[key] = code }
            launchOrder.add("pick"); pendingResults["pick"] = "waiting"; callbacks["live"] = "callback"
        }
        val data = Intent("picked")
        // Code 7 returns true; code 8, whose key has a callback, returns false; the unknown code 9
        // returns false.
        assertTrue(activity.registry.onActivityResult(7, 3, data))
        assertFalse(activity.registry.onActivityResult(8, 3, data))
        assertFalse(activity.registry.onActivityResult(9, 3, data))
        // The earlier placeholder for "pick" is gone once its result arrives.
        assertFalse("pick" in activity.registry.pendingResults)
        // Codes and keys are saved in registration order, and pending results in a nested bundle
        // keyed by their request key.
        val saved = BundleStateSaver(0, activity).saveState()
        assertEquals(listOf(7, 8), saved.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS"))
        assertEquals(listOf("pick", "live"), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS"))
        assertEquals(listOf("pick"), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"))
        val results = saved.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT")!!
        assertEquals(setOf("pick"), results.keySet())
        val result = results.getParcelable("pick", ActivityResultPayload::class.java)!!
        assertEquals(3, result.resultCode)
        // assertSame shows the Intent stored in the bundle is the one passed in.
        assertSame(data, result.data)
    }

    @Test
    fun frameExecutorMagnifierLevelAndForeignSocket() {
        var runs = 0
        // The task is posted for a frame rather than run inline, so it runs only after the main
        // looper advances.
        ChoreographerExecutor(Choreographer.getInstance()).execute { runs++ }
        assertEquals(0, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, runs)

        val sdk = Build.VERSION.SDK_INT
        try {
            // API 28 is the lowest level reported as supporting the magnifier.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
            assertTrue(MagnifierUtils.isMagnifierSupported())
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
            assertFalse(MagnifierUtils.isMagnifierSupported())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        // Robolectric puts Conscrypt first, and the JDK's TLS cannot set up its EC groups through it (no F2m curves).
        val conscrypt = Security.getProvider("Conscrypt")
        // insertProviderAt counts from 1, so index + 1 puts Conscrypt back at its old slot.
        val position = Security.getProviders().indexOf(conscrypt) + 1
        Security.removeProvider("Conscrypt")
        val jdkSocket = try {
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position)
        }
        jdkSocket.use { socket ->
            with(ConscryptSocketAdapter()) {
                // A JDK socket is not supported, has no selected protocol, and setProtocols leaves
                // its ALPN list empty without throwing.
                assertFalse(isSupported(socket))
                assertNull(getSelectedProtocol(socket))
                setProtocols(socket, "example.com", listOf(Protocol.HTTP_1_1))
            }
            assertEquals(0, socket.sslParameters.applicationProtocols.size)
        }
    }
}
