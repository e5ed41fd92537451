/*
 * Checks under Robolectric that SdelayParuslovTudaSuda pages exactly the fragments it is given:
 * its count is the list size, getItem returns the same instance, and each page title is that
 * fragment's toString().
 */
package nea.tmodd39.esheodin

import androidx.fragment.app.Fragment
import nea.tmodd39.patterned
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdelayParuslovTudaSudaTest {
    @Test
    fun pagesTheFragmentsWithTheirTitles() {
        // A real FragmentManager is taken from a built patterned activity, so the adapter gets one
        // that is attached to a live host.
        val fm = Robolectric.buildActivity(patterned::class.java).setup().get().supportFragmentManager
        val pages = arrayListOf(Fragment(), Fragment())
        val adapter = SdelayParuslovTudaSuda(fm, pages)
        assertEquals(2, adapter.count)
        assertSame(pages[1], adapter.getItem(1))
        assertEquals(pages[1].toString(), adapter.getPageTitle(1))
    }
}
