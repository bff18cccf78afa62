/*
 * Mutable entry pairing a ScreenType with an image resource id and title text.
 */
package io.rentenix.spirohome.models.viewModels

import io.rentenix.spirohome.definition.ScreenType

class MoreViewModel(
    var screenType: ScreenType,
    var imgId: Int,
    var title: String,
)
