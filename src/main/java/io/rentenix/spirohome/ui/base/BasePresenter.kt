/*
 * Empty abstract base that serves as the presenter bound for base screens.
 */
package io.rentenix.spirohome.ui.base

@Suppress("PropertyName")
abstract class BasePresenter() {

}
