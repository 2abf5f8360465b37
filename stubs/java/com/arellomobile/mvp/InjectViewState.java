// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a presenter whose view state class was generated (the $$State classes are checked in). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InjectViewState {
    Class<? extends moxy.viewstate.MvpViewState> value() default moxy.viewstate.MvpViewState.class;

    Class<? extends moxy.MvpView> view() default moxy.MvpView.class;
}
