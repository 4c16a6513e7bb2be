/*
 * Copies a collection's elements into an object array. Function a builds a new array, or returns
 * the shared empty array a when there is nothing to copy. Function b fills the caller's array when
 * it is large enough, and otherwise allocates a new one with the same component type. Both size
 * the array from collection.size but follow the iterator. They grow the array by about half if
 * more elements turn up and trim it if fewer do.
 */
@file:JvmName("e")

package m0.k.c

@JvmField
val a: Array<Any?> = arrayOfNulls<Any?>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    var result : Array<Any?>
    if (size != 0) {
        val it = collection.iterator()
        if  (!it.hasNext()) {
            result = a
        }
        else {
            var i = 0
            result= arrayOfNulls<Any?>(size)
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size: grow by about half
                    var newSize = (i * 3 + 1) ushr 1
                    // If i * 3 + 1 overflows, newSize is not above i, so the size is capped at
                    // Int.MAX_VALUE - 2.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // For example, a size of 5 with only 3 elements yields copyOf(3).
                    result = result.copyOf(i)
                    return result
                }
            }
        }
    } else {
        result = a
    }
    return result
}

fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var result: Array<Any?>
    if (size == 0) {
        // For an empty collection the given array is returned, with null written at index 0 when
        // it has room.
        if (array.size > 0) {
            array[0] = null
        }
        result = array
    }
    else {
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }
            result = array
        } else {
            var i = 0
            // A new array keeps the component type of the given one
            result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // When the caller's array held everything with room to spare, a null marks the
                    // end. With length 5 and 3 elements, index 3 is set to null and the later
                    // slots are left untouched.
                    if (result === array) {
                        array[i] = null
                    } else {
                        result = result.copyOf(i)
                    }
                    return result
                }
            }
        }
    }
    return result
}
