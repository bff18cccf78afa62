/*
 * One profile row; every field except imgId may be null.
 */
package io.rentenix.spirohome.models.viewModels

import io.rentenix.spirohome.definition.ProfileTabs

class ProfileViewModel(
  var imgId: Int,
  var title: String?,
  var content: String?,
  var type: ProfileTabs?,
  var hasIndicator: Boolean?
)
