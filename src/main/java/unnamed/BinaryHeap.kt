/*
 * Keeps HeapNode items in an array as a binary min-heap, so index 0 holds the smallest. Every move
 * goes through swap, which also rewrites each node's index, so removeAt can take a node straight
 * from its stored position; addNode and removeAt restore order with siftUp or an inline sift-down.
 */
package unnamed

/** Array-backed binary min-heap whose nodes keep track of their own index. */
class BinaryHeap<T> where T : HeapNode, T : Comparable<in T> {
	/**
	 * Allocated with four slots on the first add; slots at or past the size stay null.
	 */
	var array: Array<T?>? = null

	@Volatile
	private var _size = 0

	fun swap(index: Int, other: Int) {
		val nodes = array!!
		val aOther = nodes[other]!!
		val aI = nodes[index]!!
		nodes[index] = aOther
		nodes[other] = aI
		aOther.index = index
		aI.index = other
	}

	@PublishedApi
	internal fun addNode(node: T) {
		node.heap = this
		var nodes = array
		if (nodes == null) {
			nodes = arrayOfNulls<HeapNode>(4) as Array<T?>
			array = nodes
		} else if (_size >= nodes.size) {
			// When full, capacity doubles: adding a fifth node copies the four slots into an array
			// of eight.
			array = nodes.copyOf(_size * 2)
			nodes = array!!
		}
		nodes[_size++] = (node)
		node.index = (_size - 1)
		siftUp(_size - 1)
	}

	@PublishedApi
	internal fun peek(): T? {
		return if (array == null) null else array!![0]
	}

	val isEmpty: Boolean
		get() = _size == 0

	fun poll(): T? {
		synchronized(this) { return if (_size > 0) removeAt(0) else null }
	}

	@PublishedApi
	internal fun removeAt(index: Int): T {
		var i = index
		val nodes: Array<T?> = array!!
		--_size
		if (i < _size) {
			swap(i, _size)
			val parent = (i - 1) / 2
			// The last node, moved into the hole, sifts up if it is smaller than its new parent;
			// otherwise it sifts down toward the smaller child.
			if (i > 0 && nodes[i]!! < nodes[parent]!!) {
				swap(i, parent)
				siftUp(parent)
			} else while (true) {
				val left = 2 * i + 1
				if (left >= _size) break
				val right = left + 1
				val l = if (right < _size) {
					val r = nodes[right]!!
					val l = nodes[left]!!
					if (r < l) right else left
				} else left
				val node = nodes[i]!!
				val n = nodes[l]!!
				if (node <= n) break
				swap(i, l)
				i = l
			}
		}
		val node = nodes[_size]!!
		node.heap = null
		node.index = -1
		nodes[_size] = null
		return node
	}

	fun siftUp(index: Int) {
		var i = index
		var tmp: T
		while (i > 0) {
			val nodes: Array<T?> = array!!
			tmp = nodes[i]!!
			val parent = (i - 1) / 2
			val pTmp = nodes[parent]!!
			if (pTmp <= tmp) return
			swap(i, parent)
			i = parent
		}
	}
}
