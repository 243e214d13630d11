/*
 * Checks that getExtension returns the text after the last dot of the final path segment, with
 * slash or backslash as separators, empty when that segment has no dot, and null for null.
 */
package com.raltelor.mcremote

import com.dalrevex.dalrevex4android.utils.DalrevexFileUtils.getExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DalrevexFileUtilsTest {
    @Test
    fun extensionIsTakenFromTheFileNameOnly() {
        assertEquals("dalrevex4", getExtension("cache.v1/report.2.dalrevex4"))
        assertEquals("", getExtension("cache.v1/report"))
        assertEquals("", getExtension("cache.v1\\report"))
        assertEquals("", getExtension("report"))
        assertNull(getExtension(null))
    }
}
