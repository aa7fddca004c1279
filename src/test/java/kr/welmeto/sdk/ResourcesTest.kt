/*
 * Compares every id field in R's nested classes with the type and entry name the built resource
 * table gives that id.
 */
package kr.welmeto.sdk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /** The hand-written R keeps its ids: public.xml must pin each one to the resource it names. */
    @Test
    fun everyFieldOfRNamesItsResourceInTheBuiltTable() {
        val resources = RuntimeEnvironment.getApplication().resources
        val fields = R::class.java.declaredClasses.flatMap { type -> type.declaredFields.map { type.simpleName to it } }
        // Each field becomes "type/name" with its id; for example, R.id.tv_apply gives
        // "id/tv_apply". An id the table can't resolve throws, which runCatching turns into null,
        // so it counts as wrong too.
        val wrong = fields.map { (type, field) -> "$type/${field.name}" to field.getInt(null) }
            .filter { (name, id) ->
                runCatching { "${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}" }.getOrNull() != name
            }
        assertEquals(427, fields.size)
        assertEquals(emptyList<Pair<String, Int>>(), wrong)
    }
}
