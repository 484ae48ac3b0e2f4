/*
 * Runnable that calls resetToFirstBox on the FourPwdView it was built with, each time it runs.
 */
package com.z1539433181.jxe

import com.z1539433181.jxe.widget.FourPwdView

class ClearPwdRunnable : Runnable {

    val pwdView : FourPwdView

    constructor(pwdView: FourPwdView){
        this.pwdView = pwdView
    }

    override fun run() {
        pwdView.resetToFirstBox()
    }
}
