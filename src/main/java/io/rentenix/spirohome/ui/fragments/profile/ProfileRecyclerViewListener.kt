/*
 * Receives a tapped profile row's tab type and list position.
 */
package io.rentenix.spirohome.ui.fragments.profile

import io.rentenix.spirohome.definition.ProfileTabs

interface ProfileRecyclerViewListener {
    fun onClick(tabType: ProfileTabs, position: Int)
}
