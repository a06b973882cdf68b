package app.spliterator

import `j$`.util.function.Consumer
import `j$`.util.function.DoubleConsumer
import java.util.Arrays
import java.util.Spliterator
import java.util.stream.StreamSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpliteratorAdapterTest {

    private val numbers = doubleArrayOf(1.5, 2.5, 3.5, 4.5)

    @Test
    fun wrappedAndUnwrappedSpliteratorsComeBackAsTheSameObject() {
        val plain = listOf("a", "b").spliterator()
        assertSame(plain, PlatformSpliteratorAdapter.wrap(SpliteratorAdapter.wrap(plain)))
        val doubles = Arrays.spliterator(numbers)
        assertSame(doubles, PlatformDoubleSpliteratorAdapter.wrap(DoubleSpliteratorAdapter.wrap(doubles)))
    }

    @Test
    fun wrappedSpliteratorTraversesSplitsAndReportsAsTheOriginal() {
        val list = (1..9).toList()
        val original = ArrayList(list).spliterator()
        val wrapped = SpliteratorAdapter.wrap(ArrayList(list).spliterator())
        assertEquals(original.characteristics(), wrapped.characteristics())
        assertEquals(original.hasCharacteristics(Spliterator.SIZED), wrapped.hasCharacteristics(Spliterator.SIZED))
        assertEquals(original.exactSizeIfKnown, wrapped.exactSizeIfKnown)
        val originalPrefix = mutableListOf<Any?>().also { out -> original.trySplit().forEachRemaining { out += it } }
        assertEquals(originalPrefix, drain(wrapped.trySplit()))
        assertEquals(original.estimateSize(), wrapped.estimateSize())
        assertEquals(list - originalPrefix.toSet(), drain(wrapped))
        assertNull(SpliteratorAdapter.wrap(ArrayList(listOf(1)).spliterator()).trySplit())
    }

    @Test
    fun doubleElementsReachAJDoubleConsumer() {
        val got = mutableListOf<Double>()
        val wrapped = DoubleSpliteratorAdapter.wrap(Arrays.spliterator(numbers))
        wrapped.trySplit_3().forEachRemaining(DoubleConsumer { got += it })
        wrapped.tryAdvance(DoubleConsumer { got += it })
        wrapped.forEachRemaining(DoubleConsumer { got += it })
        assertFalse(wrapped.tryAdvance(DoubleConsumer { got += it }))
        assertEquals(numbers.toList(), got)
        // OfPrimitive's untyped overloads take the same j$ double consumer.
        got.clear()
        val generic = DoubleSpliteratorAdapter.wrap(Arrays.spliterator(numbers))
        generic.trySplit_2().forEachRemaining(DoubleConsumer { got += it } as Any)
        generic.tryAdvance(DoubleConsumer { got += it } as Any)
        generic.forEachRemaining(DoubleConsumer { got += it } as Any)
        assertEquals(numbers.toList(), got)
        // A sorted j$ source, not unwrapped on the way back, gives its comparator to a platform stream.
        val sorted = DoubleSpliteratorAdapter.wrap(Arrays.stream(numbers).sorted().spliterator())
        val platform = PlatformDoubleSpliteratorAdapter.wrap(object : `j$`.util.Spliterator.OfDouble by sorted {})
        assertNull(platform.comparator)
        assertEquals(12.0, StreamSupport.doubleStream(platform, false).sum(), 0.0)
    }

    private fun drain(spliterator: `j$`.util.Spliterator): List<Any?> {
        val out = mutableListOf<Any?>()
        spliterator.tryAdvance(Consumer<Any?> { out += it })
        spliterator.forEachRemaining(Consumer<Any?> { out += it })
        return out
    }
}
