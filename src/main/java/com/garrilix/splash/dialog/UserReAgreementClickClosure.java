/*
 * Holds a dialog, the clicked view and its join point as closure state; when the aspect runs it,
 * run casts them back in that order and calls UserReAgreementDialog.handleClick.
 */
package com.garrilix.splash.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserReAgreementClickClosure extends AroundClosure {
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserReAgreementDialog.handleClick((UserReAgreementDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public UserReAgreementClickClosure(Object[] args) {
        super(args);
    }
}
