// Stand-in for ARouter (its route tables are generated into the APK's dex, which does not exist on the
// JVM): marks an activity with its route path; the ARouter stand-in reads it at run time.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at run time for reflection here; ARouter's own Route uses class retention.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
