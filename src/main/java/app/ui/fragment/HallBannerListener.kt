/*
 * Opens the game detail screen for a tapped banner page: which 0 reads host's topThreeBanners and
 * which 1 reads its topThreeBanners2, indexed by the tapped position. host must be a HallFragment
 * that is attached to an activity.
 */
package app.ui.fragment

import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.youth.banner.listener.OnBannerListener

internal class HallBannerListener(val which: Int, val host: Any) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        when (which) {
            0 -> (host as HallFragment).apply {
                activity!!.run {
                    GameDetailActivity.start(this, topThreeBanners[position].id)
                }
            }
            1 -> (host as HallFragment).apply {
                activity!!.run {
                    GameDetailActivity.start(this, topThreeBanners2[position].id)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
