// Stand-in for compose-wallet-button's ButtonType (not served): the framework's "add" icon stands for the
// button art.
package com.google.wallet.button

enum class ButtonType(val resourceId: Int) {
    Add(android.R.drawable.ic_menu_add)
}
