/*
 * Callback for a tap on a more-menu row, reporting that row's ScreenType.
 */
package io.rentenix.spirohome.ui.fragments.more

import io.rentenix.spirohome.definition.ScreenType

interface MoreRecyclerViewListener {
    fun onClick(type: ScreenType)
}
