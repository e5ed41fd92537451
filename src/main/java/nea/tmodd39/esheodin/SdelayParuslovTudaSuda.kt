package nea.tmodd39.esheodin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SdelayParuslovTudaSuda(fm: FragmentManager, private var mnogo: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = mnogo.size

    override fun getItem(position: Int) = mnogo[position]

    override fun getPageTitle(position: Int) = mnogo[position].toString()


    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return mnogo.hashCode()
    }

    override fun toString(): String {
        return super.toString()
    }


}
