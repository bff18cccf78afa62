/*
 * Builds the more-menu rows and decides what a tap on each one does. fetchData creates a
 * MoreAdapter over eight entries and registers this presenter as its row listener, so taps come
 * back through onClick. The store entry opens a web page in a custom tab. Every other type is
 * forwarded to the MoreListener given at construction.
 */
package io.rentenix.spirohome.ui.fragments.more

import android.content.Context
import io.rentenix.spirohome.R
import io.rentenix.spirohome.definition.ScreenType
import io.rentenix.spirohome.helpers.customTabs.CustomTabsHelper
import io.rentenix.spirohome.helpers.customTabs.WebViewFallback
import io.rentenix.spirohome.models.viewModels.MoreViewModel
import io.rentenix.spirohome.ui.adapters.MoreAdapter
import io.rentenix.spirohome.ui.base.BasePresenter

class MorePresenter(private val context: Context?, private val listener: MoreListener) :
        BasePresenter(), MoreRecyclerViewListener {

    fun fetchData(): MoreAdapter {

        // Rows are added in the order below, and each pairs a ScreenType with an icon and a
        // localized label.
        val listOfItems = ArrayList<MoreViewModel>()

        // Labels need a Context, so with a null context the adapter receives an empty list.
        if (context != null) {
            listOfItems.add(MoreViewModel(ScreenType.PROFILE, R.drawable.icons_general_profile,
                    context.getString(R.string.profile_title)))

            listOfItems.add(MoreViewModel(ScreenType.CLINICS, R.drawable.hospital,
                    context.getString(R.string.more_clinics)))

            listOfItems.add(MoreViewModel(ScreenType.HOW_TO_TEST, R.drawable.icons_general_howto,
                    context.getString(R.string.more_how_to_test)))

            listOfItems.add(MoreViewModel(ScreenType.REMINDER, R.drawable.icons_reminder,
                    context.getString(R.string.more_reminder)))

            listOfItems.add(MoreViewModel(ScreenType.STORE, R.drawable.icons_general_store,
                    context.getString(R.string.more_store)))

            listOfItems.add(MoreViewModel(ScreenType.USER_MANUAL, R.drawable.icons_general_usermanual,
                    context.getString(R.string.more_user_guide)))

            listOfItems.add(MoreViewModel(ScreenType.HELP, R.drawable.icons_general_help,
                    context.getString(R.string.more_help)))

            listOfItems.add(MoreViewModel(ScreenType.SETTINGS, R.drawable.icons_general_settings,
                    context.getString(R.string.more_settings)))
        }

        val adapter = MoreAdapter(listOfItems)
        // Registers this presenter so that onClick receives the adapter's row taps.
        adapter.setListener(this)
        return adapter
    }

    override fun onClick(type: ScreenType) {
        when (type) {
            // The store opens its URL in a custom tab with a WebView fallback instead of going
            // through the listener; a null context is passed on as it is.
            ScreenType.STORE -> CustomTabsHelper
                    .openCustomTab(context, context?.getString(R.string.url_store), WebViewFallback())
            else -> listener.openFragment(type)
        }
    }
}
