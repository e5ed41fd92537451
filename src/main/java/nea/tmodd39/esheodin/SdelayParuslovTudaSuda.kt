/*
 * Supplies a fixed list of fragments to a view pager, one page per list entry, and uses each
 * fragment's toString() as that page's title.
 */
package nea.tmodd39.esheodin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * With this behavior flag, only the fragment on the current page is resumed, while the other pages
 * stay at the started state.
 */
class SdelayParuslovTudaSuda(fm: FragmentManager, private var pages: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position]

    override fun getPageTitle(position: Int) = pages[position].toString()


    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return pages.hashCode()
    }

    override fun toString(): String {
        return super.toString()
    }


}
