/*
 * Callback used to open the screen for a chosen ScreenType.
 */
package io.rentenix.spirohome.ui.fragments.more

import io.rentenix.spirohome.definition.ScreenType

interface MoreListener {
    fun openFragment(type: ScreenType)
}
