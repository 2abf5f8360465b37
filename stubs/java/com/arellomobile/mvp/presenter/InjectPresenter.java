// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Read by the annotation processor only; the binders it made are checked in. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface InjectPresenter {
    String tag() default "";

    PresenterType type() default PresenterType.LOCAL;

    String presenterId() default "";
}
