/*
 * Groups a mutable list of ProfileViewModel rows with a Context reference.
 */
package io.rentenix.spirohome.models.viewModels

import android.content.Context

class ProfileAdapterModel(
    var itemList: ArrayList<ProfileViewModel>,
    var context: Context
)
